/*
 * Edits and saves a community profile for one of the signed-in user's patients. onCreate reads the
 * stored user id, isBind and cid, then starts worker tasks that fetch the patient list and the
 * hospital list. Workers hand results back to the main thread through handler message codes: 0
 * patient list loaded, 1 last visit loaded, 4 saved profile loaded, 5 save succeeded, 6 save
 * failed, 7 load failed. The hospital, department, disease and patient pickers share one popup
 * wheel, with openPicker and indexSelect telling tv_ensure which list a choice belongs to. The
 * Save button's text doubles as the mode flag: "编辑" marks the read-only saved profile, and any
 * other text makes a tap call addPatientInfo.
 */
package com.norridex.NorriDexPatient.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.google.gson.Gson;
import com.norridex.NorriDexPatient.Adapter.ArrayWheelAdapter;
import com.norridex.NorriDexPatient.R;
import com.norridex.NorriDexPatient.antimessage.AntiMessageActivity;
import com.norridex.NorriDexPatient.model.anti_model.BindPatientModel;
import com.norridex.NorriDexPatient.model.anti_model.DepartModel;
import com.norridex.NorriDexPatient.model.anti_model.HospitalModel;
import com.norridex.NorriDexPatient.model.anti_model.PatientListModel;
import com.norridex.NorriDexPatient.model.anti_model.SimpleResultModel;
import com.norridex.NorriDexPatient.model.anti_model.VisitModel;
import com.norridex.NorriDexPatient.utils.PostAndGet;
import com.norridex.NorriDexPatient.utils.SharedPreferenciesUtil;
import com.norridex.NorriDexPatient.utils.ThreadPoolManager;
import com.norridex.lib.commom.util.Toast;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Serves as the click listener for every form field and for both popup buttons, so onClick
 * dispatches on the view id.
 */
public class EditActivity extends AppCompatActivity implements View.OnClickListener {


    private ImageView imgBack;
    private EditText etNickInput;
    private TextView tvPatientInput;
    private TextView tvHosInput;
    private TextView tvDepInput;
    private EditText tvDepartInput;
    private TextView tvDiseaseInput1;
    private RecyclerView rvList;
    private ImageView imgAdd;
    private TextView tvAdd;
    private TextView tvDiseaseHint;
    private Button btnSave;
    private PopupWindow popupWindow;
    private View view;
    private TextView tvCancel;
    private TextView tvEnsure;
    private WheelView wheelView;
    /**
     * Chooses the screen opened after a successful save. openNextAndFinish switches on it.
     */
    private int type;
    /**
     * User id read from preferences and sent as uid when fetching the patient list.
     */
    private String id;
    /**
     * Its retValue order matches patientNameList entry for entry, so the patient picker's index
     * selects the same patient here.
     */
    private PatientListModel patientListModel;
    /**
     * Patient the profile is built for. Its id drives the last-visit query and is sent as
     * followupPersonId; its name is the nickname fallback.
     */
    private PatientListModel.RetValueBean currentUser;
    private VisitModel visitModel;
    BaseQuickAdapter<String,BaseViewHolder> adapter;
    /**
     * Backing list of the extra-disease rows. Each entry is one row's text, kept current by the
     * row's TextWatcher and joined with commas on save.
     */
    private List<String> otherList;
    private List<String> illnessList;
    /**
     * Filled on a worker thread in the same order as hospitalModel's retValue, so a hospital index
     * or indexOf result addresses both.
     */
    private List<String> hosList;
    /**
     * Rebuilt on the main thread by getDepartByHos, in departModel's order.
     */
    private List<String> depList;
    private List<String> patientNameList;
    private Gson gson;
    /**
     * Matches empty or whitespace-only text. addPatientInfo uses it to reject a blank nickname.
     */
    private Pattern pattern;
    /**
     * Shown as soon as the screen opens. It is closed by handler case 0 for an unbound profile, or
     * by case 4 or case 7.
     */
    private ZLoadingDialog zLoadingDialog;
    /**
     * Shown while a save request runs and closed by handler case 5 or case 6.
     */
    private ZLoadingDialog zLoadingDialogBind;

    //服务器地址
    private String pathAllPatient = "https://gateway.service.example/community/patientCommunityInfo/getPatientList";
    private String pathRecommend = "https://gateway.service.example/community/patientCommunityInfo/getPatientCommunityInfo";
    private String pathLastRecord = "https://gateway.service.example/patient/patientMedical/getAllPatientLatelyVisitingRecord";
    private String pathAddOrUpdate = "https://gateway.service.example/community/patientCommunityInfo/addOrUpdatePatientCommunityInfo";
    private String pathIsBind = "https://gateway.service.example/community/patientCommunityInfo/isBindCommunity";
    private String pathGetHos = "https://gateway.service.example/hospital/hospitalDepartment/getCooperationHospitalList";
    private String pathGetDep = "https://gateway.service.example/hospital/hospitalDepartment/getDepartmentList";
    /**
     * Form values sent by addPatientInfo. The hospital and department pairs are set by the
     * pickers, the last visit (case 1) or the saved profile (case 4).
     */
    private String nickName = "";
    private String hospitalId = "";
    private String hospitalName = "";
    private String departmentId = "";
    private String departmentName = "";
    private String inpatientArea = "";
    private String mainDisease = "";
    private String otherDisease = "";
    /**
     * True when a saved profile exists. It also decides whether the disease rows render read-only.
     * Tapping "编辑" clears it in memory only; the stored preference keeps its value.
     */
    private boolean isBind;
    BindPatientModel bindPatientModel;
    HospitalModel hospitalModel;
    DepartModel departModel;
    private int openPicker = 0; //0是医院,1是科室,2是病种,3是患者
    /**
     * Last position reported by the wheel. tv_ensure reads it as an index into the model list that
     * matches openPicker. This works because each picker list is filled in the same order as its model's
     * retValue.
     */
    private int indexSelect = 0;
    /**
     * Id of the saved profile. It starts from preferences (default "0"), is replaced by the save
     * response's retValue, and is passed to AntiActivity when type is 0.
     */
    private String cid;
    private ImageView imgNick;
    private ImageView imgPatient;
    private ImageView imgHos;
    private ImageView imgDep;
    private ImageView imgDepart;
    private ImageView imgDisease;
    private ImageView imgDisease1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so the window flags apply before the layout is attached.
        changeStateBar();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_edit);
        // Without the extra the value is 5, which falls to the default branch of openNextAndFinish, so
        // the screen simply closes after a successful save.
        type = getIntent().getIntExtra("type",5);
        pattern = Pattern.compile("^\\s*$");
        patientListModel = new PatientListModel();
        currentUser = new PatientListModel.RetValueBean();
        departModel = new DepartModel();
        otherList = new ArrayList<>();
        illnessList = new ArrayList<>();
        hosList = new ArrayList<>();
        depList = new ArrayList<>();
        patientNameList = new ArrayList<>();
        // Fixed main-disease choices for the picker when openPicker is 2. The selected string is sent as
        // mainDisease unchanged.
        illnessList.add("肝癌");
        illnessList.add("肺癌");
        illnessList.add("胃癌");
        illnessList.add("肠癌");
        illnessList.add("鼻咽癌");
        illnessList.add("骨肿瘤");
        illnessList.add("通用");
        gson = new Gson();
        // Defaults to "0" when no id has been stored.
        id = (String) SharedPreferenciesUtil.getData("id","0");
        // Must run before any handler message can arrive, because every handler case writes to
        // views looked up here.
        initView();
        // isBind and cid are read before doEditPatientInfo starts, because its worker and handler
        // case 0 branch on isBind and case 0 passes cid on.
        isBind = (boolean) SharedPreferenciesUtil.getData("isBind",false);
        cid = (String) SharedPreferenciesUtil.getData("cid","0");
        doEditPatientInfo();
        // A saved profile opens read-only, so the edit icons and the add-disease controls are
        // hidden until "编辑" is tapped.
        if(isBind){
            imgNick.setVisibility(View.GONE);
            imgPatient.setVisibility(View.GONE);
            imgHos.setVisibility(View.GONE);
            imgDep.setVisibility(View.GONE);
            imgDepart.setVisibility(View.GONE);
            imgDisease1.setVisibility(View.GONE);
            tvAdd.setVisibility(View.GONE);
            imgAdd.setVisibility(View.GONE);
        }
        // Loads the hospital names for the hospital picker. On a network error it returns silently
        // and hosList stays empty, which makes tv_hos_input ignore taps.
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                String res = PostAndGet.doGetHttp(pathGetHos);
                if(res.equals("网络异常")){
                    return;
                }
                hospitalModel = gson.fromJson(res,HospitalModel.class);
                if(hospitalModel != null && hospitalModel.getStatus() == 0){
                    for (int i = 0; i < hospitalModel.getRetValue().size(); i++) {
                        hosList.add(hospitalModel.getRetValue().get(i).getHospitalName());
                    }
                }
            }
        });

        // Non-cancelable, so the form stays covered until one of the load outcomes closes it.
        zLoadingDialog = new ZLoadingDialog(EditActivity.this);
        zLoadingDialog.setLoadingBuilder(Z_TYPE.DOUBLE_CIRCLE)//设置类型
                .setLoadingColor(Color.BLUE)//颜色
                .setHintText("加载中...")
                .setHintTextSize(16) // 设置字体大小 dp
                .setHintTextColor(Color.GRAY)  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .show();
        // Only configured here; addPatientInfo shows it.
        zLoadingDialogBind = new ZLoadingDialog(EditActivity.this);
        zLoadingDialogBind.setLoadingBuilder(Z_TYPE.DOUBLE_CIRCLE)//设置类型
                .setLoadingColor(Color.BLUE)//颜色
                .setHintText("绑定中...")
                .setHintTextSize(16) // 设置字体大小 dp
                .setHintTextColor(Color.GRAY)  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setCanceledOnTouchOutside(false)
                .setCancelable(false);
    }


    /**
     * On Lollipop and later, lays the content out under a transparent status bar with dark icons.
     * On KitKat it falls back to the translucent status flag.
     */
    public void changeStateBar(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //状态栏透明
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            //状态栏字体黑色
            getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //透明状态栏 @顶部
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Fetches the saved profile for cid. Status 0 leads to handler case 4, which fills the form; a
     * network error or any other status leads to case 7, which only closes the loading dialog. It
     * is called from handler case 0 when isBind is true.
     */
    public void getPatientInfo(final String cid) {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject obj = new JSONObject();
                obj.put("cid",cid);
                String res = PostAndGet.doHttpPost(pathRecommend,obj);
                if(res.equals("网络异常")){
                    handler.sendEmptyMessage(7);
                }else {
                    bindPatientModel = gson.fromJson(res, BindPatientModel.class);
                    if (bindPatientModel.getStatus() == 0) {
                        handler.sendEmptyMessage(4);
                    } else {
                        handler.sendEmptyMessage(7);
                    }
                }
            }
        });
    }

    /**
     * Fetches every patient of the user and builds one picker label per patient in list order,
     * then sends case 0. A failure sends case 7. Labels read "R-N" for relationship R and name N,
     * or just "N" when R is empty. Entries flagged isNormal get the "(默认随访人)" suffix and become
     * currentUser; with several flagged entries the last one wins.
     */
    public void doEditPatientInfo(){
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {

                JSONObject obj = new JSONObject();
                obj.put("uid",id);
                String res = PostAndGet.doHttpPost(pathAllPatient,obj);
                if(res.equals("网络异常")){
                    handler.sendEmptyMessage(7);
                }else {
                    patientListModel = gson.fromJson(res, PatientListModel.class);
                    // Status 0 is treated as success. Any other status ends the load through case
                    // 7.
                    if (patientListModel.getStatus() == 0) {
                        for (int i = 0; i < patientListModel.getRetValue().size(); i++) {
                            if (patientListModel.getRetValue().get(i).isIsNormal()) {
                                currentUser = patientListModel.getRetValue().get(i);
                                // For an unbound profile, prefills the hospital and department
                                // from this patient's latest visit through handler case 1.
                                if (!isBind) {
                                    doGetLastRecord();
                                }
                                if (TextUtils.isEmpty(patientListModel.getRetValue().get(i).getBindUserRelationship())) {
                                    patientNameList.add(patientListModel.getRetValue().get(i).getUserName() + "(默认随访人)");
                                } else {
                                    patientNameList.add(patientListModel.getRetValue().get(i).getBindUserRelationship() + "-" + patientListModel.getRetValue().get(i).getUserName() + "(默认随访人)");
                                }
                            } else {
                                if (TextUtils.isEmpty(patientListModel.getRetValue().get(i).getBindUserRelationship())) {
                                    patientNameList.add(patientListModel.getRetValue().get(i).getUserName());
                                } else {
                                    patientNameList.add(patientListModel.getRetValue().get(i).getBindUserRelationship() + "-" + patientListModel.getRetValue().get(i).getUserName());
                                }
                            }
                        }
                        handler.sendEmptyMessage(0);
                    } else {
                        handler.sendEmptyMessage(7);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each picker case first returns while the form is read-only. It then sets openPicker so
        // tv_ensure knows which list the index belongs to.
        switch (v.getId()){
            // The patient picker opens even while patientNameList is still empty.
            case R.id.tv_patient_input:
                if(btnSave.getText().toString().equals("编辑")){
                    return;
                }
                openPicker = 3;
                wheelView.setAdapter(new ArrayWheelAdapter<String>(patientNameList));
                popupWindow.showAtLocation(EditActivity.this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_hos_input:
                if(btnSave.getText().toString().equals("编辑")){
                    return;
                }
                // The hospital list loads asynchronously, so until it arrives the picker does
                // nothing.
                if(hosList.size() == 0){
                    return;
                }
                openPicker = 0;
                wheelView.setAdapter(new ArrayWheelAdapter<String>(hosList));
                popupWindow.showAtLocation(EditActivity.this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_dep_input:
                if(btnSave.getText().toString().equals("编辑")){
                    return;
                }
                // Departments come from the chosen hospital, so a hospital must be shown first.
                if(TextUtils.isEmpty(tvHosInput.getText())){
                    Toast.getInstance(EditActivity.this).show("请先选择医院",500);
                    return;
                }
                openPicker = 1;
                // depList is filled only after getDepartByHos answers, so the picker stays closed
                // until then.
                if(depList.size() == 0){
                    return;
                }
                wheelView.setAdapter(new ArrayWheelAdapter<String>(depList));
                popupWindow.showAtLocation(EditActivity.this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_disease_input1:
                if(btnSave.getText().toString().equals("编辑")){
                    return;
                }
                openPicker = 2;
                wheelView.setAdapter(new ArrayWheelAdapter<String>(illnessList));
                popupWindow.showAtLocation(EditActivity.this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                break;
            // Appends an empty row for one more disease, up to 10 rows. With 10 rows already
            // present the tap only shows a toast.
            case R.id.tv_add:
                if(otherList.size() < 10) {
                    rvList.setVisibility(View.VISIBLE);
                    otherList.add("");
                    adapter.notifyDataSetChanged();
                }else {
                    Toast.getInstance(EditActivity.this).show("不可添加",500);
                }
                break;
            // "编辑" means the form is showing a saved profile read-only. The tap unlocks it instead
            // of saving; otherwise the form is submitted.
            case R.id.btn_save:
                if(btnSave.getText().toString().equals("编辑")){
                    // Cleared before notifyDataSetChanged because the row binder reads isBind to
                    // make rows editable and show their delete buttons.
                    isBind = false;
                    adapter.notifyDataSetChanged();
                    btnSave.setText("保存");
                    imgNick.setVisibility(View.VISIBLE);
                    imgPatient.setVisibility(View.VISIBLE);
                    imgHos.setVisibility(View.VISIBLE);
                    imgDep.setVisibility(View.VISIBLE);
                    imgDepart.setVisibility(View.VISIBLE);
                    imgDisease1.setVisibility(View.VISIBLE);
                    imgAdd.setVisibility(View.VISIBLE);
                    tvAdd.setVisibility(View.VISIBLE);
                    etNickInput.setFocusableInTouchMode(true);
                    etNickInput.setFocusable(true);
                    tvDepartInput.setFocusableInTouchMode(true);
                    tvDepartInput.setFocusable(true);
                    tvDepartInput.setEnabled(true);
                    tvDiseaseHint.setVisibility(View.GONE);
                }else {
                    addPatientInfo();
                }
                break;
            case R.id.tv_cancel:
                popupWindow.dismiss();
                break;
            // indexSelect is the wheel's last reported position. It is read against the list that
            // openPicker names.
            case R.id.tv_ensure:
                popupWindow.dismiss();
                if(openPicker == 0){
                    // Example: indexSelect 2 reads hospitalModel's third entry, which is hosList's
                    // third label. The department list is then refetched for that hospital's id.
                    hospitalName = hospitalModel.getRetValue().get(indexSelect).getHospitalName();
                    hospitalId = hospitalModel.getRetValue().get(indexSelect).getId() + "";
                    tvHosInput.setText(hospitalName);
                    getDepartByHos(hospitalId);
                }else if(openPicker == 1){
                    departmentName = departModel.getRetValue().get(indexSelect).getHdName();
                    departmentId = departModel.getRetValue().get(indexSelect).getId() + "";
                    tvDepInput.setText(departmentName);
                }else if(openPicker == 2){
                    mainDisease = illnessList.get(indexSelect);
                    tvDiseaseInput1.setText(mainDisease);
                    tvDiseaseHint.setVisibility(View.GONE);
                    imgAdd.setVisibility(View.VISIBLE);
                    tvAdd.setVisibility(View.VISIBLE);
                }else {
                    // Builds the same label form as doEditPatientInfo. The label is rendered
                    // through Html.fromHtml.
                    currentUser = patientListModel.getRetValue().get(indexSelect);
                    if(currentUser.isIsNormal()){
                        String patient = currentUser.getBindUserRelationship()+"-"+currentUser.getUserName()+"(默认随访人)";
                        if (TextUtils.isEmpty(currentUser.getBindUserRelationship())) {
                            patient = currentUser.getUserName()+"(默认随访人)";
                        }
                        tvPatientInput.setText(Html.fromHtml(patient));
                    }else {
                        String patient = currentUser.getBindUserRelationship() + "-" + currentUser.getUserName();
                        if (TextUtils.isEmpty(currentUser.getBindUserRelationship())) {
                            patient = currentUser.getUserName();
                        }
                        tvPatientInput.setText(Html.fromHtml(patient));
                    }
                    // Prefills the hospital and department from the newly chosen patient's latest
                    // visit.
                    doGetLastRecord();
                }
                break;
        }
    }

    /**
     * Queries the latest visit of currentUser by patientId. Status 0 sends case 1. Network errors
     * and other statuses are ignored, so the form keeps its current hospital and department.
     */
    public void doGetLastRecord(){
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                String res = PostAndGet.doGetHttp(pathLastRecord+"?patientId="+currentUser.getId());
                if(!res.equals("网络异常")){
                    visitModel = gson.fromJson(res,VisitModel.class);
                    if(visitModel.getStatus() == 0){
                        handler.sendEmptyMessage(1);
                    }
                }
            }
        });
    }

    /**
     * Reads every view on the main thread, then sends the request from a worker. The outcome
     * arrives as case 5 or case 6.
     */
    public void addPatientInfo(){
        // Example: "   " matches the blank pattern, so the patient's own user name is sent as the
        // nickname.
        nickName = etNickInput.getText().toString();
        if(TextUtils.isEmpty(nickName)){
            nickName = currentUser.getUserName();
        }else {
            if(pattern.matcher(nickName).matches()){
                nickName = currentUser.getUserName();
            }
        }

        inpatientArea = tvDepartInput.getText().toString();
        mainDisease = tvDiseaseInput1.getText().toString();
        // The main disease is required. The method returns before the dialog is shown, so nothing
        // is left to close.
        if(TextUtils.isEmpty(tvDiseaseInput1.getText().toString())){
            Toast.getInstance(EditActivity.this).show("请输入疾病",500);
            return;
        }
        // Joins the rows with commas but skips empty text while keeping its separator. Example:
        // rows A, "", B produce "A,,B": i=0 gives "A,", i=1 adds only ",", and i=2 adds "B" with
        // no trailing comma.
        otherDisease = "";
        for (int i = 0; i < otherList.size(); i++) {
            if(!TextUtils.isEmpty(otherList.get(i))){
                otherDisease = otherDisease.concat(otherList.get(i));
            }
            if(i != otherList.size() - 1){
                otherDisease = otherDisease.concat(",");
            }
        }
        // Shown before the worker starts. Cases 5 and 6 both close it.
        zLoadingDialogBind.show();
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject obj = new JSONObject();
                obj.put("nickName",nickName);
                obj.put("userIcon",currentUser.getUserIcon());
                obj.put("followupPersonId",currentUser.getId());
                obj.put("followupPersonName",currentUser.getUserName());
                obj.put("hospitalId",hospitalId);
                obj.put("hospitalName",hospitalName);
                obj.put("departmentId",departmentId);
                obj.put("departmentName",departmentName);
                obj.put("inpatientArea",inpatientArea);
                obj.put("mainDisease",mainDisease);
                obj.put("otherDisease",otherDisease);
                String res = PostAndGet.doHttpPost(pathAddOrUpdate,obj);
                if(res.equals("网络异常")){
                    handler.sendEmptyMessage(6);
                }else {
                    SimpleResultModel simpleResultModel = gson.fromJson(res,SimpleResultModel.class);
                    // A save counts as successful only when status is 0 and retValue is nonzero.
                    // retValue is then the profile's cid. A zero retValue falls to case 6.
                    if (simpleResultModel.getStatus() == 0) {
                        if(simpleResultModel.getRetValue() == 0){
                            handler.sendEmptyMessage(6); //绑定失败
                        }else {
                            // Persisting isBind and cid makes the next visit to this screen load
                            // the saved profile read-only.
                            SharedPreferenciesUtil.putData("isBind", true);
                            SharedPreferenciesUtil.putData("cid", "" + simpleResultModel.getRetValue());
                            SharedPreferenciesUtil.putData("NickName", nickName);
                            // Set before case 5 is sent so openNextAndFinish passes the new id
                            // when type is 0.
                            cid = String.valueOf(simpleResultModel.getRetValue());
                            isBind = true;
                            handler.sendEmptyMessage(5);
                        }
                    } else {
                        handler.sendEmptyMessage(6);
                    }
                }
            }
        });
    }

    /**
     * Fetches the departments of one hospital and parses the response on the worker. Network
     * errors are ignored and leave the previous list in place.
     */
    public void getDepartByHos(final String id){
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                String res = PostAndGet.doGetHttp(pathGetDep+"?hospitalId="+id);
                if(!res.equals("网络异常")){
                    final DepartModel model = gson.fromJson(res,DepartModel.class);
                    // departModel and depList are swapped together on the main thread. That keeps
                    // tv_ensure's index lookup and the picker labels in step.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            departModel = model;
                            depList.clear();
                            for (int i = 0; i < departModel.getRetValue().size(); i++) {
                                depList.add(departModel.getRetValue().get(i).getHdName());
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there.
     * Workers only send it message codes.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                // For an unbound profile, shows the default patient and closes the loading dialog.
                // For a saved profile it chains to getPatientInfo and keeps the dialog up until
                // case 4 or case 7.
                case 0:
                    if (!isBind) {
                        if (TextUtils.isEmpty(currentUser.getBindUserRelationship())) {
                            if (!TextUtils.isEmpty(currentUser.getUserName())) {
                                tvPatientInput.setText(currentUser.getUserName() + "(默认随访人)");
                            }
                        } else {
                            tvPatientInput.setText(currentUser.getBindUserRelationship() + "-" + currentUser.getUserName() + "(默认随访人)");
                        }
                        if (zLoadingDialog != null) {
                            zLoadingDialog.dismiss();
                        }
                    }else {
                        getPatientInfo(cid);
                    }
                    break;
                // Prefills the hospital and department from the latest visit. It shows the disease
                // hint, and hides the add controls, while no main disease is chosen. It then loads
                // that hospital's departments so the department picker has entries.
                case 1:
                    tvHosInput.setText(visitModel.getRetValue().getHospitalName());
                    tvDepInput.setText(visitModel.getRetValue().getDepartmentName());
                    hospitalName = visitModel.getRetValue().getHospitalName();
                    hospitalId = String.valueOf(visitModel.getRetValue().getHospitalId());
                    departmentName = visitModel.getRetValue().getDepartmentName();
                    departmentId = String.valueOf(visitModel.getRetValue().getDepartmentId());
                    if(tvDiseaseInput1.getText().toString().length() == 0){
                        imgAdd.setVisibility(View.GONE);
                        tvAdd.setVisibility(View.GONE);
                        tvDiseaseHint.setVisibility(View.VISIBLE);
                    }else {
                        if(!isBind){
                            imgAdd.setVisibility(View.VISIBLE);
                            tvAdd.setVisibility(View.VISIBLE);
                            tvDiseaseHint.setVisibility(View.GONE);
                        }
                    }
                    getDepartByHos(hospitalId);
                    break;
                // Fills the form from the saved profile and makes the nickname and ward fields
                // non-editable.
                case 4:
                    etNickInput.setFocusable(false);
                    etNickInput.setFocusableInTouchMode(false);
                    tvDepartInput.setFocusable(false);
                    tvDepartInput.setFocusableInTouchMode(false);
                    etNickInput.setText(bindPatientModel.getRetValue().getNickName());
                    nickName = bindPatientModel.getRetValue().getNickName();
                    tvPatientInput.setText(bindPatientModel.getRetValue().getFollowupPersonName());
                    tvHosInput.setText(bindPatientModel.getRetValue().getHospitalName());
                    // The hospital id for the department fetch is found by name. hosList and
                    // hospitalModel share order, so hosList's index addresses hospitalModel. If
                    // the hospital list has not loaded yet, indexOf returns -1 and no fetch runs.
                    if(!TextUtils.isEmpty(bindPatientModel.getRetValue().getHospitalName()) && hosList.indexOf(bindPatientModel.getRetValue().getHospitalName()) != -1) {
                        getDepartByHos(hospitalModel.getRetValue().get(hosList.indexOf(bindPatientModel.getRetValue().getHospitalName())).getId() + "");
                    }
                    tvDepInput.setText(bindPatientModel.getRetValue().getDepartmentName());
                    tvDepartInput.setText(bindPatientModel.getRetValue().getInpatientArea());
                    tvDiseaseInput1.setText(bindPatientModel.getRetValue().getMainDisease());
                    hospitalName = bindPatientModel.getRetValue().getHospitalName();
                    hospitalId = bindPatientModel.getRetValue().getHospitalId() + "";
                    departmentName = bindPatientModel.getRetValue().getDepartmentName();
                    departmentId = bindPatientModel.getRetValue().getDepartmentId() + "";
                    inpatientArea = bindPatientModel.getRetValue().getInpatientArea();
                    mainDisease = bindPatientModel.getRetValue().getMainDisease();
                    if(bindPatientModel.getRetValue().getOtherDisease() != null && bindPatientModel.getRetValue().getOtherDisease().length() != 0){
                        // Splits the stored list back into rows. Example: "A,,B" gives rows A, "",
                        // B. Java's split drops trailing empties, so "A,B," gives only A and B.
                        String[] arr = bindPatientModel.getRetValue().getOtherDisease().split(",");
                        for (int i = 0; i < arr.length; i++) {
                           otherList.add(arr[i]);
                        }
                        rvList.setAdapter(adapter);
                        adapter.setNewData(otherList);
                        adapter.notifyDataSetChanged();
                    }
                    // Switches the button into the read-only marker that onClick checks.
                    btnSave.setText("编辑");
                    if(zLoadingDialog != null) {
                        zLoadingDialog.dismiss();
                    }
                    break;
                // Returns the form to its read-only look, confirms the save and leaves through
                // openNextAndFinish.
                case 5:
                    btnSave.setText("编辑");
                    imgNick.setVisibility(View.GONE);
                    imgPatient.setVisibility(View.GONE);
                    imgHos.setVisibility(View.GONE);
                    imgDep.setVisibility(View.GONE);
                    imgDepart.setVisibility(View.GONE);
                    imgDisease1.setVisibility(View.GONE);
                    if(otherList.size() > 0){
                        adapter.notifyDataSetChanged();
                        imgAdd.setVisibility(View.GONE);
                        tvAdd.setVisibility(View.GONE);
                    }
                    if(zLoadingDialogBind != null){
                        zLoadingDialogBind.dismiss();
                    }
                    Toast.getInstance(EditActivity.this).show("绑定成功",300);
                    openNextAndFinish();
                    break;
                case 6:
                    if(zLoadingDialogBind != null){
                        zLoadingDialogBind.dismiss();
                    }
                    Toast.getInstance(EditActivity.this).show("绑定失败",300);
                    break;
                // Closes the loading dialog after any failed load. The form stays as it is.
                case 7:
                    if(zLoadingDialog != null) {
                        zLoadingDialog.dismiss();
                    }
                    break;
            }
        }
    };

    /**
     * Type 0 opens AntiActivity with the new cid, 1 opens AntiMessageActivity and 2 opens
     * AddRecordActivity. Every other value, including the default 5, only closes this screen.
     */
    public void openNextAndFinish(){
        Intent intent = new Intent();
        switch (type){
            case 0:
                intent.setClass(EditActivity.this,AntiActivity.class);
                intent.putExtra("cid",cid);
                startActivity(intent);
                finish();
                break;
            case 1:
                intent.setClass(EditActivity.this,AntiMessageActivity.class);
                startActivity(intent);
                finish();
                break;
            case 2:
                intent.setClass(EditActivity.this,AddRecordActivity.class);
                startActivity(intent);
                finish();
                break;
            case 3:
                finish();
                break;
            default:
                finish();
        }
    }

    /**
     * Inflates one full-screen popup that all four pickers reuse. It also wires the form views and
     * the disease-row adapter to otherList.
     */
    public void initView(){
        view = LayoutInflater.from(this).inflate(R.layout.select_pop, null);
        popupWindow = new PopupWindow(view,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(this);
        tvEnsure = view.findViewById(R.id.tv_ensure);
        tvEnsure.setOnClickListener(this);
        wheelView = (WheelView) view.findViewById(R.id.wheel_year);
        popupWindow.setOutsideTouchable(true);
        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        etNickInput = (EditText) findViewById(R.id.et_nick_input);
        tvPatientInput = (TextView) findViewById(R.id.tv_patient_input);
        tvPatientInput.setOnClickListener(this);
        tvHosInput = (TextView) findViewById(R.id.tv_hos_input);
        tvHosInput.setOnClickListener(this);
        tvDepInput = (TextView) findViewById(R.id.tv_dep_input);
        tvDepInput.setOnClickListener(this);
        tvDepartInput = (EditText) findViewById(R.id.tv_depart_input);
        tvDiseaseInput1 = (TextView) findViewById(R.id.tv_disease_input1);
        tvDiseaseInput1.setOnClickListener(this);
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        imgAdd = (ImageView) findViewById(R.id.img_add);
        tvAdd = (TextView) findViewById(R.id.tv_add);
        tvAdd.setOnClickListener(this);
        tvDiseaseHint = (TextView) findViewById(R.id.tv_disease_hint);
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_disease) {
            @Override
            protected void convert(final BaseViewHolder helper, String item) {
                final EditText editText = helper.getView(R.id.etDiseaseItem);
                Object oldWatcher = editText.getTag(R.id.etDiseaseItem);
                if (oldWatcher instanceof TextWatcher) {
                    editText.removeTextChangedListener((TextWatcher) oldWatcher);
                }
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Uses the position at edit time, not at bind time, so the row's text
                        // lands in the right entry after rows above it are removed.
                        otherList.set(helper.getAdapterPosition(),editText.getText().toString());
                    }
                };
                // The watcher is attached before setText, so setText(item) writes the same text
                // back into otherList at this position.
                editText.addTextChangedListener(watcher);
                editText.setTag(R.id.etDiseaseItem, watcher);
                editText.setText(item);
                final ImageView imgDelete = helper.getView(R.id.imgDelete);
                imgDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adapter.remove(helper.getAdapterPosition());
                    }
                });
                // isBind is read on every bind, so toggling it takes effect only after
                // notifyDataSetChanged.
                if(isBind){
                    imgDelete.setVisibility(View.GONE);
                    editText.setFocusable(false);
                    editText.setFocusableInTouchMode(false);
                }else {
                    imgDelete.setVisibility(View.VISIBLE);
                    editText.setFocusable(true);
                    editText.setFocusableInTouchMode(true);
                }
            }
        };
        rvList.setAdapter(adapter);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter.setNewData(otherList);
        btnSave = (Button) findViewById(R.id.btn_save);
        btnSave.setOnClickListener(this);
        imgNick = (ImageView) findViewById(R.id.img_nick);
        imgPatient = (ImageView) findViewById(R.id.img_patient);
        imgHos = (ImageView) findViewById(R.id.img_hos);
        imgDep = (ImageView) findViewById(R.id.img_dep);
        imgDepart = (ImageView) findViewById(R.id.img_depart);
        imgDisease1 = (ImageView) findViewById(R.id.img_disease_1);
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Only the index is stored. tv_ensure resolves it against the list that openPicker
                // names.
                indexSelect = index;
            }
        });
        // Non-cyclic, so the reported index stays within the adapter's list.
        wheelView.setCyclic(false);
    }
}
