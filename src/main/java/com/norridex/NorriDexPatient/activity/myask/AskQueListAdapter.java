/*
 * Binds the user's own questions into item_ask rows for a RecyclerView and routes taps. For each
 * row, onBindViewHolder reads the reply state (0 to 4) and chooses the badge text and background,
 * which doctor fields appear, and whether the question title or the full content is shown. It
 * shows the reading count for every state except 4. Tapping the badge of a state-0 item creates an
 * order over HTTP and opens PayActivity with it. Any other badge tap, and any tap on the whole
 * row, opens WebActivity on the question's detail page.
 */
package com.norridex.NorriDexPatient.activity.myask;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.norridex.NorriDexPatient.R;
import com.norridex.NorriDexPatient.activity.WebActivity;
import com.norridex.NorriDexPatient.activity.pay.PayActivity;
import com.norridex.NorriDexPatient.http.data.HttpDisposable;
import com.norridex.NorriDexPatient.http.request.HttpFactory;
import com.norridex.NorriDexPatient.http.request.HttpRequest;
import com.norridex.NorriDexPatient.model.AskMyReplyListModel;
import com.norridex.NorriDexPatient.model.CreateOrderReplyModel;
import com.norridex.NorriDexPatient.utils.MulityClickUtils;
import com.norridex.binding.ItemAskBinding;

import java.util.List;

/*
 * 问答列表区域（我的问答）
 *
 * */
public class AskQueListAdapter extends RecyclerView.Adapter<AskQueListAdapter.ViewHolder> {

    /**
     * Used to inflate rows and to start PayActivity and WebActivity from the click handlers.
     */
    private Context context;//上下文对象
    /**
     * Holds the caller's list itself, not a copy, so loadMore and getItemCount both work on that
     * same list.
     */
    private List<AskMyReplyListModel.RetValueBean> list;//数据源

    public AskQueListAdapter(Context context, List<AskMyReplyListModel.RetValueBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Appends the next page after the existing rows, so the positions already shown do not change;
     * with 10 rows held and 10 passed in, the new rows take positions 10 to 19.
     */
    public void loadMore(List<AskMyReplyListModel.RetValueBean> list) {
        this.list.addAll(list);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; bind wraps the
        // inflated view in the generated binding.
        ItemAskBinding binding = ItemAskBinding.bind(LayoutInflater.from(context).inflate(R.layout.item_ask, parent, false));
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Declared final so the listeners below act on the item bound at this position and read
        // its reply state when the tap happens.
        final AskMyReplyListModel.RetValueBean item = list.get(position);
        //设置用户名称
        holder.binding.tvItemName.setText(item.getUserName());

        //隐藏科室、病区和标签
        holder.binding.tvItemDep.setVisibility(View.GONE);
        // This list never shows department, ward or the separate tag view; the disease label goes
        // into tvItemHos instead.
        holder.binding.tvItemArea.setVisibility(View.GONE);
        holder.binding.tvItemTip.setVisibility(View.GONE);

        //疾病标签
        if (!TextUtils.isEmpty(item.getDiseaseLabel())) {
            holder.binding.tvItemHos.setVisibility(View.VISIBLE);
            // The label is HTML-escaped before it is wrapped in the coloured font tag, so
            // characters such as < or & display as text instead of being parsed as markup.
            holder.binding.tvItemHos.setText(Html.fromHtml("  <font color='#248cfa'> # " + TextUtils.htmlEncode(item.getDiseaseLabel()) + "</font>"));
        } else {
            // Visibility is set on both branches because a reused holder may still be showing the
            // previous item's label.
            holder.binding.tvItemHos.setVisibility(View.GONE);
        }

        //清空医生名称、职称和医院
        holder.binding.tvItemDoctorName.setText("");
        // These are cleared before the state branches because a recycled holder keeps the previous
        // item's doctor text, and only some states fill these views.
        holder.binding.tvItemDoctorTitle.setText("");
        holder.binding.tvItemHosName.setText("");

        if (item.getReplyState() == 0) {//待支付
            holder.binding.tvItemState.setText("一元查看");
            holder.binding.tvItemState.setBackgroundResource(R.drawable.back_ask_blue_un);
            //设置医生名称
            if (!TextUtils.isEmpty(item.getDoctorName())) {
                holder.binding.tvItemDoctorName.setText(item.getDoctorName());
            }
            //设置医生职称
            if (!TextUtils.isEmpty(item.getDoctorTitle())) {
                // The title is wrapped in brackets, so Chief physician shows as "(Chief
                // physician)".
                holder.binding.tvItemDoctorTitle.setText("(" + item.getDoctorTitle() + ")");
            }
            //设置医院
            if (!TextUtils.isEmpty(item.getHospitalName()))
                holder.binding.tvItemHosName.setText(item.getHospitalName());
            //设置问题内容
            holder.binding.tvItemContent.setText(item.getProblemTitle());
        } else if (item.getReplyState() == 1) {//待回答
            // States 1 and 4 put a waiting placeholder in the doctor name view and show no doctor
            // title or hospital.
            holder.binding.tvItemState.setText("待回答");
            holder.binding.tvItemDoctorName.setText("等待医生回答...");
            holder.binding.tvItemState.setBackgroundResource(R.drawable.back_ask_blue);
            //设置问题内容
            holder.binding.tvItemContent.setText(item.getProblemTitle());
        } else if (item.getReplyState() == 2) {//立即查看
            // States 2 and 4 show getProblemContent; states 0, 1 and 3 show getProblemTitle.
            holder.binding.tvItemState.setText("立即查看");
            holder.binding.tvItemState.setBackgroundResource(R.drawable.back_ask_green);
            //设置医生姓名
            if (!TextUtils.isEmpty(item.getDoctorName())) {
                holder.binding.tvItemDoctorName.setText(item.getDoctorName());
            }
            //设置医生职称
            if (!TextUtils.isEmpty(item.getDoctorTitle())) {
                holder.binding.tvItemDoctorTitle.setText("(" + item.getDoctorTitle() + ")");
            }
            //设置医院名称
            if (!TextUtils.isEmpty(item.getHospitalName()))
                holder.binding.tvItemHosName.setText(item.getHospitalName());
            //设置问题内容
            holder.binding.tvItemContent.setText(item.getProblemContent());

        } else if (item.getReplyState() == 3) {
            // State 3 has the same green badge and doctor details as state 2, but it shows the
            // title instead of the content.
            holder.binding.tvItemState.setBackgroundResource(R.drawable.back_ask_green);
            holder.binding.tvItemState.setText("立即查看");
            //设置医生姓名
            if (!TextUtils.isEmpty(item.getDoctorName())) {
                holder.binding.tvItemDoctorName.setText(item.getDoctorName());
            }
            //设置医生职称
            if (!TextUtils.isEmpty(item.getDoctorTitle())) {
                holder.binding.tvItemDoctorTitle.setText("(" + item.getDoctorTitle() + ")");
            }
            //设置医院名称
            if (!TextUtils.isEmpty(item.getHospitalName()))
                holder.binding.tvItemHosName.setText(item.getHospitalName());
            //设置问题内容
            holder.binding.tvItemContent.setText(item.getProblemTitle());
        } else if (item.getReplyState() == 4) {//待回答
            holder.binding.tvItemState.setBackgroundResource(R.drawable.back_ask_blue);
            holder.binding.tvItemState.setText("待回答");
            holder.binding.tvItemDoctorName.setText("等待医生回答...");

            //设置问题内容
            holder.binding.tvItemContent.setText(item.getProblemContent());
        }

        // Only state 4 hides the reading-count icon and number. Both branches set visibility so
        // that reused rows show the right state.
        if (item.getReplyState() == 4) {
            holder.binding.imgItemCount.setVisibility(View.GONE);
            holder.binding.tvItemCount.setVisibility(View.GONE);
        } else {
            holder.binding.imgItemCount.setVisibility(View.VISIBLE);
            holder.binding.tvItemCount.setVisibility(View.VISIBLE);
            holder.binding.tvItemCount.setText(String.valueOf(item.getReadingQuantity()));
        }

        holder.binding.tvItemState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler continues only when isFastClick returns true; otherwise the tap is
                // dropped.
                if (!MulityClickUtils.isFastClick()) return;
                if (item.getReplyState() == 0) {
                    //如果是待支付，创建订单
                    HttpRequest.getInstance()
                            .createOrderReply(item.getId())
                            .compose(HttpFactory.schedulers())
                            .subscribe(new HttpDisposable<CreateOrderReplyModel>() {
                                @Override
                                public void success(CreateOrderReplyModel obj) {
                                    // Only status 0 opens payment, with the order payload passed
                                    // as JSON under orderInfo; other statuses change nothing on
                                    // screen.
                                    if (obj.getStatus() == 0) {
                                        Intent intent = new Intent(context, PayActivity.class);
                                        intent.putExtra("orderInfo", JSON.toJSONString(obj.getRetValue()));
                                        context.startActivity(intent);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Errors go to HttpDisposable's own handling; the adapter adds
                                    // nothing.
                                    super.onError(e);
                                }
                            });
                } else {
                    //如果是查看全部
                    Intent intent = new Intent(context, WebActivity.class);
                    Bundle bundle = new Bundle();
                    // The path carries the question id, so id 42 gives myAskDetails.html?id=42.
                    bundle.putString("url", "myAskDetails.html?id=" + item.getId());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            }
        });

        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MulityClickUtils.isFastClick()) return;
                // A row tap opens the detail page for every reply state, including 0, and never
                // creates an order.
                Intent intent = new Intent(context, WebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", "myAskDetails.html?id=" + item.getId());
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Keeps the generated binding so onBindViewHolder reaches each row view directly.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ItemAskBinding binding;

        public ViewHolder(ItemAskBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
