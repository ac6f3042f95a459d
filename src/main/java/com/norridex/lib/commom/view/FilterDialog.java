/*
 * A single-choice filter dialog that shows a list of strings in a grid and sits near the top of
 * the screen. selectorPosition holds the current choice: it starts from the constructor, changes
 * on each grid tap, and is mirrored into the adapter through changeState for highlighting. Reset
 * reports -1 to the listener at once and keeps the dialog open, while confirm reports the held
 * position and closes it. The window height is derived from the number of grid rows, at four items
 * per row.
 */
package com.norridex.lib.commom.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.norridex.lib.commom.R;
import com.norridex.lib.commom.util.GridViewAdapter;

import java.util.List;

public class FilterDialog extends Dialog {

    private Context context;
    private int selectorPosition;
    private GridView mGridView;
    private TextView tv_reset;
    private TextView tv_confirm;
    private List<String> mList;
    private DialogListener listener;
    private GridViewAdapter mAdapter;

    /**
     * The dialog needs the context, list and listener from the five-argument constructor, and this
     * constructor sets none of them.
     */
    public FilterDialog(Context context) {
        super(context);
    }

    public FilterDialog(Context context, int theme, List<String> list, int selectorPosition, DialogListener listener) {
        super(context, theme);
        this.context = context;
        this.mList = list;
        this.selectorPosition = selectorPosition;
        this.listener = listener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_filter_layout);
        initView();
        initDialog();
    }

    private void initView() {
        mGridView = (GridView) findViewById(R.id.grid_view);
        tv_reset = (TextView) findViewById(R.id.tv_reset);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);

        tv_reset.setOnClickListener(clickListener);
        tv_confirm.setOnClickListener(clickListener);
        mAdapter = new GridViewAdapter(context, mList);
        mAdapter.changeState(selectorPosition);
        mGridView.setAdapter(mAdapter);

        //使得点击对话框外部不消失对话框
        setCanceledOnTouchOutside(false);

        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mAdapter.changeState(position);
                // A tap only records the choice; the listener hears of it only when confirm is
                // pressed.
                selectorPosition = position;
            }
        });

    }

    private void initDialog() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.TOP;         // 顶部
        // With TOP gravity, y moves the window down from the top edge, here by 44 dp.
        lp.y = dip2px(44);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        lp.width = (int) (metrics.widthPixels * 1.00);     // 宽度全屏
        // 每行 4 项，高度随行数变化
        int num = mList.size() % 4 == 0 ? 0 : 1;
        // Each row adds 39 dp on top of a fixed 28 + 15 + 41 = 84 dp, so 3 rows give 117 + 84 =
        // 201 dp before conversion to pixels.
        lp.height = dip2px((mList.size() / 4 + num) * 39 + 28 + 15 + 41);

        window.setAttributes(lp);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_reset) { // 重置
                // -1 is the value sent for no selection, and the listener receives it before the
                // dialog state is cleared.
                listener.sendData(-1);
                mAdapter.changeState(-1);
                selectorPosition = -1;
                // The grid is refreshed after the adapter state changes, so the previous highlight
                // is cleared on screen.
                mAdapter.notifyDataSetChanged();
            } else if (v.getId() == R.id.tv_confirm) {  // 确认
                listener.sendData(selectorPosition);
                dismiss();
            }
        }
    };

    private int dip2px(float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 39 dp at density 1.5 gives
        // 58.5 + 0.5 = 59.0, so the result is 59.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Callback that receives the chosen grid index on confirm, or -1 when reset is pressed.
     */
    public interface DialogListener {
        void sendData(int position);
    }
}
