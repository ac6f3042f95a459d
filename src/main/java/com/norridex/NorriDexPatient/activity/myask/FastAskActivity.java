/*
 * Collects a quick medical question for one family member of the stored logged-in user and submits
 * it as a paid consultation. On creation it reads the user record from shared preferences, fills
 * the patient picker from its family list, and asks the server for that patient's diagnosis to
 * prefill the disease field. The image grid is driven by ImgAdapter, which shares the imgList
 * instance and supplies one upload key per picked path. Submitting validates the description,
 * starts the image uploads, posts a JSON body carrying the keys, and opens PayActivity with the
 * returned order; a stored pay flag later closes this screen.
 */
package com.norridex.NorriDexPatient.activity.myask;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.norridex.NorriDexPatient.R;
import com.norridex.NorriDexPatient.activity.pay.PayActivity;
import com.norridex.NorriDexPatient.http.data.HttpDisposable;
import com.norridex.NorriDexPatient.http.request.HttpFactory;
import com.norridex.NorriDexPatient.http.request.HttpRequest;
import com.norridex.NorriDexPatient.model.DiagonModel;
import com.norridex.NorriDexPatient.model.LoginNativeResult;
import com.norridex.NorriDexPatient.model.SubmitAskModel;
import com.norridex.NorriDexPatient.utils.SharedPreferenciesUtil;
import com.norridex.binding.ActivityFastAskBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Pattern;

import jiguang.chat.utils.oss.OssService;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FastAskActivity extends AppCompatActivity {

    private ActivityFastAskBinding binding;
    private Gson gson = new Gson();
    /**
     * Index into both list and the family info list; the two are filled in the same order, so one
     * index selects both the name shown and the record sent.
     */
    private int selectPatientIndex = 0;
    private List<String> list = new ArrayList<>();
    private LoginNativeResult loginNativeResult;
    private String userInfoStr;
    private List<String> imgList = new ArrayList<>();
    private ImgAdapter imgAdapter;
    private boolean imgIsPublic = false;
    private int chaseId = 0;
    private OssService oss;
    /**
     * Set when a valid submit starts and cleared in both the success and error callbacks of the
     * ask request, so taps while the post is in flight are ignored.
     */
    private boolean isUploading = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        oss = new OssService(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fast_ask);

        Intent intent = getIntent();
        chaseId = intent.getIntExtra("chaseId", 0);

        userInfoStr = (String) SharedPreferenciesUtil.getData("userPtientInfo", "");
        Log.e("userInfo-------", userInfoStr);
        // Requires a user record saved under this key, since the parsed result is used below
        // without a null check.
        loginNativeResult = gson.fromJson(userInfoStr, LoginNativeResult.class);
        if (loginNativeResult.getRetValue().getFamilyInfo().size() != 0) {

            for (int i = 0; i < loginNativeResult.getRetValue().getFamilyInfo().size(); i++) {
                LoginNativeResult.RetValueBean.FamilyInfoBean item = loginNativeResult.getRetValue().getFamilyInfo().get(i);
                list.add(item.getUserName());
                // If several members are flagged normal the last one wins; with none flagged the
                // index stays 0.
                if (item.isIsNormal()) {
                    selectPatientIndex = i;
                }
            }
            // The diagnosis lookup runs only when at least one member exists, because it reads the
            // record at selectPatientIndex.
            getDia();

        }

        // Must exist before initView attaches it to the grid; it keeps the same imgList reference,
        // so this activity and the adapter work on one list.
        imgAdapter = new ImgAdapter(this, imgList);
        imgAdapter.setHasStableIds(true);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is reset to fail before finishing, so a later instance of this screen does not
        // close itself on its first resume.
        if (((String) SharedPreferenciesUtil.getData("pay", "fail")).equals("success")) {//支付成功
            SharedPreferenciesUtil.putData("pay", "fail");
            finish();
        }
    }

    /**
     * Fetches the diagnosis text for the selected patient id and writes it into the disease field;
     * a nonzero status, an empty value or a request error all clear the field, so text from a
     * previously selected patient never stays.
     */
    public void getDia() {
        HttpRequest.getInstance().getDiagnosis(loginNativeResult.getRetValue().getFamilyInfo().get(selectPatientIndex).getId() + "").compose(HttpFactory.<DiagonModel>schedulers()).subscribe(new HttpDisposable<DiagonModel>() {
            @Override
            public void success(DiagonModel model) {
                Log.e("疾病", model.toString() + "   " + TextUtils.isEmpty(model.getRetValue()));
                if (model.getStatus() == 0 && !TextUtils.isEmpty(model.getRetValue())) {
                    binding.et.setText(model.getRetValue());
                } else {
                    binding.et.setText("");
                }

            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                binding.et.setText("");
            }
        });
    }


    public void initView() {
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Without family members the patient label stays unset and both the picker and submit
        // handlers return early.
        if (!list.isEmpty()) {
            binding.tvPatient.setText(list.get(selectPatientIndex));
        }
        binding.tvPatient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list.isEmpty()) {
                    return;
                }
                OptionsPickerView pvOptions = new OptionsPickerBuilder(FastAskActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // options1 is the row index in list, which matches the family info order,
                        // so it is stored as the patient index directly; refetching the diagnosis
                        // keeps the disease field in step with the new choice.
                        selectPatientIndex = options1;
                        binding.tvPatient.setText(list.get(selectPatientIndex));
                        getDia();
                    }
                }).build();
                pvOptions.setSelectOptions(selectPatientIndex);
                pvOptions.setPicker(list);
                pvOptions.show();
            }
        });
        binding.tvDescCount.setText(Html.fromHtml("<font color='#eb5463'>" + 0 + "</font>/300"));
        binding.etDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length in red over a fixed 300, so 42 typed
                // characters render as 42/300.
                binding.tvDescCount.setText(Html.fromHtml("<font color='#eb5463'>" + s.toString().length() + "</font>/300"));
            }
        });
        binding.rvImg.setAdapter(imgAdapter);
        binding.rvImg.setLayoutManager(new GridLayoutManager(this, 4));
        binding.sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                Log.e("图片公开", b + " ");
                imgIsPublic = b;
            }
        });
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//先上传图片 再把key传到后台
                if (list.isEmpty()) {
                    return;
                }
                Log.e("随访", loginNativeResult.getRetValue().getFamilyInfo().get(selectPatientIndex).getUserBirth());
                if (isUploading) {
                    return;
                }
                // Accepts the description only when it has at least ten characters and is not all
                // whitespace; the regex check rejects input such as ten spaces, which passes the
                // length test.
                if (!TextUtils.isEmpty(binding.etDesc.getText().toString()) && !Pattern.matches("\\s*", binding.etDesc.getText().toString()) && binding.etDesc.getText().toString().length() >= 10) {
                    isUploading = true;

                    getAge();
                    // The uploads are handed to OssService and the request below is built straight
                    // after, carrying only the precomputed object keys rather than any upload
                    // result.
                    if (imgAdapter.getImagesKey().size() > 0) {
                        upLoadImg();
                    }
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("patientId", loginNativeResult.getRetValue().getFamilyInfo().get(selectPatientIndex).getId());
                    jsonObject.put("chaseId", chaseId);
                    jsonObject.put("userName", loginNativeResult.getRetValue().getFamilyInfo().get(selectPatientIndex).getUserName());
                    jsonObject.put("userSex", loginNativeResult.getRetValue().getFamilyInfo().get(selectPatientIndex).getUserSex());
                    jsonObject.put("userAge", getAge());
                    jsonObject.put("problemContent", binding.etDesc.getText().toString());
                    Log.e("图片链接", imgAdapter.getImagesKey().toString());
                    Log.e("图片链接1", imgAdapter.getImagesKey().toString().substring(1, imgAdapter.getImagesKey().toString().length() - 1));
                    Log.e("图片链接2", imgAdapter.getImagesKey().toString().substring(1, imgAdapter.getImagesKey().toString().length() - 1).replaceAll(" ", ""));
                    // The key list's toString is stripped of its brackets and spaces to give a
                    // comma-joined string, so [a.jpg, b.jpg] becomes a.jpg,b.jpg; an empty list
                    // gives an empty string.
                    jsonObject.put("diseasePicturePaths", (imgAdapter.getImagesKey().toString().substring(1, imgAdapter.getImagesKey().toString().length() - 1)).replaceAll(" ", ""));
                    jsonObject.put("consultationDisease", binding.et.getText().toString());
                    jsonObject.put("isOpenImage", imgIsPublic);
                    jsonObject.put("supplementInformation", binding.etAdd.getText().toString());
                    MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
                    // FormBody.create is the factory inherited from RequestBody, so the JSON text
                    // is sent as-is under the JSON media type, with no form encoding.
                    RequestBody requestBody = FormBody.create(mediaType, jsonObject.toJSONString());
                    HttpRequest.getInstance().postAsk(requestBody).compose(HttpFactory.<SubmitAskModel>schedulers()).subscribe(new HttpDisposable<SubmitAskModel>() {
                        @Override
                        public void success(SubmitAskModel model) {
                            // Status 0 means the order was created; its retValue is serialized
                            // back to JSON and handed to PayActivity with type account. Any other
                            // status shows the server's desc message instead.
                            if (model.getStatus() == 0) {
                                Intent intent = new Intent(FastAskActivity.this, PayActivity.class);
                                intent.putExtra("orderInfo", JSON.toJSONString(model.getRetValue()));
                                intent.putExtra("type", "account");
                                startActivity(intent);
                            } else {
                                Toast.makeText(FastAskActivity.this, model.getDesc(), Toast.LENGTH_SHORT).show();
                            }
                            isUploading = false;
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                            isUploading = false;
                        }
                    });
                } else {
                    Toast.makeText(FastAskActivity.this, "请输入10-300字的问题内容", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Computes whole years from the first two dash-separated fields of the birth string, ignoring
     * the day: the year difference, minus one when the current month is earlier than the birth
     * month. A year difference of 30 with birth month 5 and current month 3 gives 29; in the birth
     * month itself nothing is subtracted.
     */
    public int getAge() {
        String[] split = loginNativeResult.getRetValue().getFamilyInfo().get(selectPatientIndex).getUserBirth().split("-");
        Calendar cal = Calendar.getInstance();
        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH) + 1;
        int yearBrith = Integer.valueOf(split[0]);
        int monthBrith = Integer.valueOf(split[1]);
        int age = yearNow - yearBrith;
        if (monthNow < monthBrith) {
            age--;
        }
        return age;
    }

    /**
     * Pairs each key with the image path at the same index, which holds because ImgAdapter
     * rebuilds the keys from the list on every add and delete.
     */
    public void upLoadImg() {
        for (int i = 0; i < imgAdapter.getImagesKey().size(); i++) {
            oss.asyncPutImage(imgAdapter.getImagesKey().get(i), imgAdapter.getList().get(i));
            Log.e("图片key", imgAdapter.getImagesKey().get(i));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one ImgAdapter passes when launching the image selector;
        // select_result carries the chosen paths, which are appended to the grid and re-keyed.
        if (requestCode == 1 && data != null) {
            ArrayList<String> select = data.getStringArrayListExtra("select_result");
            Log.e("图片选择", select.toString());
            imgAdapter.addImages(select);
        }
    }
}
