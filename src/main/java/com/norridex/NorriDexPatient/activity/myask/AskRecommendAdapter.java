/*
 * Binds recommended questions into item_ask rows for a RecyclerView and routes taps. Unlike the
 * personal list, each row always shows the hospital, department, ward and disease tag, and the
 * body is always the question title. The reply state (0 to 4) still picks the badge, the doctor
 * details and whether the reading count shows. addMore appends a page and refreshes the whole
 * list. Tapping a state-0 badge creates an order and opens PayActivity; any other badge tap, or
 * any row tap, opens WebActivity on the question's detail page.
 */
package com.norridex.NorriDexPatient.activity.myask;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.norridex.NorriDexPatient.model.AskRecommendModel;
import com.norridex.NorriDexPatient.model.CreateOrderReplyModel;
import com.norridex.NorriDexPatient.utils.MulityClickUtils;
import com.norridex.binding.ItemAskBinding;

import java.util.List;

/**
 * * 问答列表区域 (推荐)
 *
 * */
public class AskRecommendAdapter extends RecyclerView.Adapter<AskRecommendAdapter.ViewHolder> {

    private Context context;//上下文对象
    /**
     * Held by reference, so addMore also grows the list the caller passed in.
     */
    private List<AskRecommendModel.RetValueBean> list;//问题详情数据源

    public AskRecommendAdapter(Context context, List<AskRecommendModel.RetValueBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * 加载更多方法
     */
    public void addMore(List<AskRecommendModel.RetValueBean> list) {
        // This rebinds every row, not only the appended ones: with 10 rows held and 10 added, all
        // 20 are rebound.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row; bind wraps the inflated
        // view in the generated binding.
        ItemAskBinding binding = ItemAskBinding.bind(LayoutInflater.from(context).inflate(R.layout.item_ask, parent, false));
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // Declared final so both click listeners use the item bound at this position.
        final AskRecommendModel.RetValueBean item = list.get(position);
        //设置用户名称
        holder.binding.tvItemName.setText(item.getUserName());
        //设置医院
        holder.binding.tvItemHos.setText(item.getHospitalName());
        //设置科室
        holder.binding.tvItemDep.setText(item.getUserDepartmentName());
        // These views are set on every bind, so recycled rows always show the current item's
        // hospital, department and ward.
        holder.binding.tvItemArea.setText(item.getUserWardName());
        // The tag is cleared when empty so a reused row does not keep the previous tag; otherwise
        // it is shown with a "# " prefix.
        if (!TextUtils.isEmpty(item.getDiseaseLabel()))
            holder.binding.tvItemTip.setText("# " + item.getDiseaseLabel());//设置问题的标签
        else
            holder.binding.tvItemTip.setText("");
        holder.binding.tvItemContent.setText(item.getProblemTitle());//问题内容

        //清空医生名称、职称和医院
        holder.binding.tvItemDoctorName.setText("");
        // These are cleared first because only states 0, 2 and 3 fill them, and a recycled row
        // would otherwise keep old doctor text.
        holder.binding.tvItemDoctorTitle.setText("");
        holder.binding.tvItemHosName.setText("");

        //设置当前咨询类型
        if (item.getReplyState() == 0) {//待支付
            // State 0 fills the doctor name, bracketed title and hospital only when each one is
            // non-empty.
            holder.binding.tvItemState.setText("一元查看");
            holder.binding.tvItemState.setBackgroundResource(R.drawable.back_ask_blue_un);
            //设置医生名称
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
        } else if (item.getReplyState() == 1) {//待回答
            // States 1 and 4 show a waiting placeholder in the doctor name view and no doctor
            // details.
            holder.binding.tvItemState.setText("待回答");
            holder.binding.tvItemDoctorName.setText("等待医生回答...");
            holder.binding.tvItemState.setBackgroundResource(R.drawable.back_ask_blue);
        } else if (item.getReplyState() == 2) {//已回复
            // States 2 and 3 render the same way: the green badge plus the doctor details.
            holder.binding.tvItemState.setText("立即查看");
            holder.binding.tvItemState.setBackgroundResource(R.drawable.back_ask_green);
            //设置医生名称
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
        } else if (item.getReplyState() == 3) {
            holder.binding.tvItemState.setText("立即查看");
            holder.binding.tvItemState.setBackgroundResource(R.drawable.back_ask_green);

            //设置医生名称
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
        } else if (item.getReplyState() == 4) {
            holder.binding.tvItemState.setText("待回答");
            holder.binding.tvItemState.setBackgroundResource(R.drawable.back_ask_blue);
            holder.binding.tvItemDoctorName.setText("等待医生回答...");
        }

        // Only state 4 hides the reading count. Both branches set visibility so recycled rows stay
        // correct.
        if (item.getReplyState() == 4) {
            holder.binding.imgItemCount.setVisibility(View.GONE);
            holder.binding.tvItemCount.setVisibility(View.GONE);
        } else {
            holder.binding.imgItemCount.setVisibility(View.VISIBLE);
            holder.binding.tvItemCount.setVisibility(View.VISIBLE);
            holder.binding.tvItemCount.setText(String.valueOf(item.getReadingQuantity()));
        }


        /**
         * 查看详情
         * */
        holder.binding.tvItemState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap continues only when isFastClick returns true; otherwise it is ignored.
                if (!MulityClickUtils.isFastClick()) return;
                // The order is created from this question's id; paying happens in PayActivity.
                if (item.getReplyState() == 0) {//一元查看
                    HttpRequest.getInstance()
                            .createOrderReply(item.getId())
                            .compose(HttpFactory.schedulers())
                            .subscribe(new HttpDisposable<CreateOrderReplyModel>() {
                                @Override
                                public void success(CreateOrderReplyModel obj) {
                                    // Only status 0 proceeds: the payload is logged and passed to
                                    // PayActivity as JSON under orderInfo.
                                    if (obj.getStatus() == 0) {
                                        Log.e("订单信息", JSON.toJSONString(obj.getRetValue()));
                                        Intent intent = new Intent(context, PayActivity.class);
                                        intent.putExtra("orderInfo", JSON.toJSONString(obj.getRetValue()));
                                        context.startActivity(intent);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Errors are left to HttpDisposable's own handling.
                                    super.onError(e);
                                }
                            });
                } else {//立即查看
                    Intent intent = new Intent(context, WebActivity.class);
                    Bundle bundle = new Bundle();
                    // The detail path carries the id, so id 7 gives myAskDetails.html?id=7.
                    bundle.putString("url", "myAskDetails.html?id=" + item.getId());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                    Log.e("问题详情",item.getId()+"");
                }
            }
        });

        //点击整条查看详情
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MulityClickUtils.isFastClick()) return;
                // A row tap opens the detail page for every reply state, including unpaid state 0.
                Intent intent = new Intent(context, WebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", "myAskDetails.html?id=" + item.getId());
                intent.putExtras(bundle);
                context.startActivity(intent);
                Log.e("问题详情",item.getId()+"");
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
