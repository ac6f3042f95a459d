/*
 * A full-screen guide overlay that steps through one or more drawable images chosen by a type
 * string. The type given to the three-argument constructor is matched in initView against fixed
 * keys to pick an image array into imagId. Each tap on the overlay advances count to the next
 * image, and a tap on the last image dismisses the dialog. Most keys map to one-image arrays, so a
 * single tap closes them, while "main" and "main_doctor" walk through longer sequences. The type
 * must be one of the keys, because imagId is read as soon as the lookup ends.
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
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.norridex.lib.commom.R;

public class GuideDialog extends Dialog {

    private Context context;
    private FrameLayout activity_guide_layout;
    private ImageView img_guide_recovery;
    private int[] imagId;
    /**
     * Each of these one-element arrays backs one type key, so its guide closes on the first tap.
     */
    private int[] imagArray_have_doctor_plan = {R.drawable.img_doctor_plan};//患者端，医院，康复师，有医生，康复计划处
    private int[] imagArray_have_doctor_fill = {R.drawable.img_doctor_fill};//患者端，医院，康复师，有医生，康复填表处
    private int[] imagArray_have_doctor_register = {R.drawable.img_doctor_register};//患者端，医院，康复师，有医生，预约登记处
    private int[] imagArray_have_doctor_check_item = {R.drawable.img_doctor_check};//患者端，医院，康复师，有医生，检查项目处
    private int[] imagArray_have_doctor_check_report = {R.drawable.img_doctor_check_report};//患者端，医院，康复师，有医生，检查报告处
    private int[] imagArray_have_doctor_advice = {R.drawable.img_doctor_advice};//患者端，医院，康复师,有医生，医嘱处
    private int[] imagArray_no_doctor = {R.drawable.img_no_doctor};//患者端，医院，康复师,无医生处
    private int[] imagArray_health_record = {R.drawable.img_health_care};//诊疗卡功能处
    private int[] imagArray_recovery_thr = {R.drawable.img_recovery_thr};//体征监测
    private int[] imagArray_linker = {R.drawable.img_linker};//联动
    private int[] imagArray_print_record = {R.drawable.img_print_record};//无上传处方
    private int[] imagArray_select_way = {R.drawable.img_select_way};//选择康复方式页
    private int[] imagArray_me_certify = {R.drawable.img_doctor_me_cert};//医生端我的页已认证
    private int[] imagArray_me_no_certify = {R.drawable.img_doctor_me_nocert};//医生端我的页未认证
    private int[] imagArray_patient_material = {R.drawable.img_doctor_p2};//通知我的患者
    private int[] imagArray_patient_material_thr = {R.drawable.img_doctor_p1};//发放康复资料
    private int[] imagArray_operation = {R.drawable.img_doctor_operation};//手术登记
    private int[] imagArray_doctor_pool = {R.drawable.img_doctor_follow};//医生池资料
    /**
     * These twelve images are shown for type "main", in the order listed, one per tap.
     */
    private int[] imagArray_main = {R.drawable.img_no_doctor_drug, R.drawable.img_no_doctor, R.drawable.img_doctor_plan, R.drawable.img_doctor_fill, R.drawable.img_health_care, R.drawable.img_doctor_register, R.drawable.img_doctor_check, R.drawable.img_linker, R.drawable.img_doctor_advice, R.drawable.img_print_record, R.drawable.img_select_way,R.drawable.img_recovery_thr};
    /**
     * These six images are shown for type "main_doctor". They are the drawables of the me_certify
     * through doctor_pool entries, in the same order.
     */
    private int[] imagArray_main_doctor = {R.drawable.img_doctor_me_cert, R.drawable.img_doctor_me_nocert, R.drawable.img_doctor_p2, R.drawable.img_doctor_p1, R.drawable.img_doctor_operation, R.drawable.img_doctor_follow};

    private String type = "";
    /**
     * Index into imagId of the image on screen; it starts at 0 to match the first image set in
     * initView.
     */
    private int count = 0;

    /**
     * This constructor leaves type empty and context null, but initView needs a matching type and
     * initDialog reads context, so only the three-argument constructor gives a dialog that can be
     * shown.
     */
    public GuideDialog(Context context) {
        super(context);
    }

    public GuideDialog(Context context, int theme, String type) {
        super(context, theme);
        this.context = context;
        this.type = type;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_layout);
        initView();
        initDialog();
    }

    /**
     * 列表引导页弹窗
     */
    private void initView() {

        // The checks are separate ifs rather than else-ifs, but every key is distinct, so at most
        // one of them matches.
        if (type.equals("main")) {
            imagId = imagArray_main;
        }
        if (type.equals("main_doctor")) {
            imagId = imagArray_main_doctor;
        }
        if (type.equals("recovery_no_doctor")) {
            imagId = imagArray_no_doctor;
        }
        if (type.equals("have_doctor_plan")) {
            imagId = imagArray_have_doctor_plan;
        }
        if (type.equals("have_doctor_fill")) {
            imagId = imagArray_have_doctor_fill;
        }
        if (type.equals("have_doctor_register")) {
            imagId = imagArray_have_doctor_register;
        }
        if (type.equals("have_doctor_check_item")) {
            imagId = imagArray_have_doctor_check_item;
        }
        if (type.equals("have_doctor_check_report")) {
            imagId = imagArray_have_doctor_check_report;
        }
        if (type.equals("have_doctor_advice")) {
            imagId = imagArray_have_doctor_advice;
        }
        if (type.equals("health_record")) {
            imagId = imagArray_health_record;
        }
        if (type.equals("recovery_thr")) {
            imagId = imagArray_recovery_thr;
        }
        if (type.equals("linker")) {
            imagId = imagArray_linker;
        }
        if (type.equals("select_way")) {
            imagId = imagArray_select_way;
        }
        if (type.equals("print_record")) {
            imagId = imagArray_print_record;
        }
        if (type.equals("me_certify")) {
            imagId = imagArray_me_certify;
        }
        if (type.equals("me_no_certify")) {
            imagId = imagArray_me_no_certify;
        }
        if (type.equals("patient_material")) {
            imagId = imagArray_patient_material;
        }
        if (type.equals("patient_material_thr")) {
            imagId = imagArray_patient_material_thr;
        }
        if (type.equals("doctor_operation")) {
            imagId = imagArray_operation;
        }
        if (type.equals("doctor_pool")) {
            imagId = imagArray_doctor_pool;
        }
        activity_guide_layout = (FrameLayout) findViewById(R.id.activity_guide_layout);
        activity_guide_layout.setVisibility(View.VISIBLE);
        // The listener is set on the whole frame, so a tap anywhere on the overlay advances the
        // guide.
        activity_guide_layout.setOnClickListener(clickListener);

        img_guide_recovery = (ImageView) findViewById(R.id.img_guide_recovery);
        img_guide_recovery.setImageResource(imagId[0]);
    }

    private void initDialog() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;         // 居中
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Both dimensions take the full screen size in pixels, so the guide image covers the
        // display.
        lp.width = (int) (metrics.widthPixels * 1.00);     // 宽度全屏
        lp.height = (int) (metrics.heightPixels * 1.00);   //高度全屏
        window.setAttributes(lp);
    }


    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.activity_guide_layout) {
                // For "main_doctor" with six images, taps one to five move count from 1 to 5. The
                // sixth tap finds count equal to length - 1 and dismisses.
                if (count < imagId.length - 1) {
                    count++;
                    img_guide_recovery.setImageResource(imagId[count]);
                } else {
                    dismiss();
                }
            }
        }
    };
}
