package com.norridex.NorriDexPatient.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norridex.NorriDexPatient.activity.ConsultStateActivity;
import com.norridex.NorriDexPatient.activity.NoticeActivity;
import com.norridex.NorriDexPatient.alarm.AlarmActivity;
import com.norridex.NorriDexPatient.model.AntiMessageModel;
import com.norridex.NorriDexPatient.event.BusEventMessage;
import com.norridex.NorriDexPatient.model.ConsultRecordModel;
import com.norridex.NorriDexPatient.model.Drug;
import com.norridex.NorriDexPatient.model.LogisticInfoModel;
import com.norridex.NorriDexPatient.model.MedicineDTO;
import com.norridex.NorriDexPatient.model.SysMsgModel;
import com.norridex.NorriDexPatient.utils.Constants;
import com.norridex.NorriDexPatient.utils.SharedPreferenciesUtil;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;
import org.litepal.LitePalDB;

import java.util.ArrayList;

import cn.jpush.android.api.JPushInterface;

/**
 * The app's push receiver. The push service broadcasts every push here; the push's own fields come
 * as JSON in EXTRA_EXTRA, its kind under Constants.TYPE (Constants.NotificationType):
 * - systemMessage: the community's review of a log (extras with examineState) is stored as an
 *   AntiMessageModel and counted in sysUnread; any other is stored as an unread SysMsgModel and
 *   posted (Constants.SYS_MSG) for the dialog of the home tab, then REFRESH_SYS_MSG for the
 *   message centre;
 * - consult: stored as a ConsultRecordModel, then REFRESH_CONSULT;
 * - order: stored as a LogisticInfoModel, then REFRESH_SYS_MSG (what LogisticInfoFragment listens
 *   to); tapping its notification opens ConsultStateActivity for the order;
 * - DrugRemind: rings at once. A push that carries the remind items to check in (drugUses, with
 *   their ids and types) opens NoticeActivity, which records the dose with the server; a push with
 *   only the medicines to take (alarmList) rings AlarmActivity.
 */
public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        String json = bundle.getString(JPushInterface.EXTRA_EXTRA);
        JSONObject extras = TextUtils.isEmpty(json) ? new JSONObject() : JSON.parseObject(json);
        String type = extras.getString(Constants.TYPE);
        if (type == null) {
            return;
        }
        String action = intent.getAction();
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(action)) {
            received(context, type, extras, bundle.getString(JPushInterface.EXTRA_TITLE),
                    bundle.getString(JPushInterface.EXTRA_MESSAGE));
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(action)) {
            received(context, type, extras, bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE),
                    bundle.getString(JPushInterface.EXTRA_ALERT));
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(action)
                && Constants.NotificationType.ORDERINFO.equals(type)) {
            Intent state = new Intent(context, ConsultStateActivity.class);
            state.putExtra("orderId", extras.getString(Constants.ExtraName.ORDER_ID));
            state.putExtra("username", extras.getString(Constants.ConsultExtral.DOCTORID));
            state.putExtra("nickname", extras.getString(Constants.ConsultExtral.DOCTORUSERNAME));
            state.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(state);
        }
    }

    private void received(Context context, String type, JSONObject extras, String title, String text) {
        // The signed-in user's own database, as MainNativeActivity uses it.
        LitePal.use(LitePalDB.fromDefault((String) SharedPreferenciesUtil.getData("id", "0")));
        String content = extras.containsKey(Constants.ExtraName.CONTENT)
                ? extras.getString(Constants.ExtraName.CONTENT) : text;
        switch (type) {
            case Constants.NotificationType.SYSMSG: {
                if (extras.containsKey("examineState")) {
                    // The community's review of one of the user's logs: the notification text is
                    // its alert, the extras its log; kept for the community message centre.
                    AntiMessageModel review = extras.toJavaObject(AntiMessageModel.class);
                    review.setAlert(text);
                    review.setTime(Constants.getSystemTime(Constants.fullDateFormat));
                    review.save();
                    SharedPreferenciesUtil.putData("sysUnread", (int) SharedPreferenciesUtil.getData("sysUnread", 0) + 1);
                    break;
                }
                SysMsgModel model = new SysMsgModel();
                model.setTitle(title);
                model.setSysMsgContent(content);
                model.setSysMsgTime(Constants.getSystemTime(Constants.fullDateFormat));
                String url = extras.getString(Constants.ExtraName.URL);
                model.setUrl(url == null ? "" : url);
                model.setReadFlag(0);
                model.save();
                BusEventMessage message = new BusEventMessage(Constants.SYS_MSG);
                message.setObject(model);
                EventBus.getDefault().post(message);
                EventBus.getDefault().post(new BusEventMessage(Constants.REFRESH_SYS_MSG));
                break;
            }
            case Constants.NotificationType.CONSULT: {
                ConsultRecordModel model = new ConsultRecordModel();
                model.setConsultId(extras.getString(Constants.ConsultExtral.CONSULTID));
                model.setOrderId(extras.getString(Constants.ConsultExtral.ORDERID));
                model.setDoctorId(extras.getString(Constants.ConsultExtral.DOCTORID));
                model.setPatientId(extras.getString(Constants.ConsultExtral.PATIENTID));
                model.setUserType(extras.getString(Constants.ConsultExtral.USERTYPE));
                model.setDoctorUserName(extras.getString(Constants.ConsultExtral.DOCTORUSERNAME));
                model.setPatientUserName(extras.getString(Constants.ConsultExtral.PATIENTUSERNAME));
                model.setDoctorUserIcon(extras.getString(Constants.ConsultExtral.DOCTORUSERICON));
                model.setPatientUserIcon(extras.getString(Constants.ConsultExtral.PATIENTUSERICON));
                model.setConsultContent(extras.getString(Constants.ConsultExtral.CONSULTCONTENT));
                model.setConsultPic(extras.getString(Constants.ConsultExtral.CONSULTPIC));
                model.setDoctorHospital(extras.getString(Constants.ConsultExtral.DOCTORHOSPITAL));
                model.setPatientHospital(extras.getString(Constants.ConsultExtral.PATIENTHOSPITAL));
                model.setDoctorHospitalDepartment(extras.getString(Constants.ConsultExtral.DOCTORHOSPITALDEPARTMENT));
                // The record's row opens consulting.html with this as its orderStatus.
                model.setType(extras.getString(Constants.ExtraName.ORDER_STATUS));
                model.setReadFlag(0);
                model.save();
                EventBus.getDefault().post(new BusEventMessage(Constants.REFRESH_CONSULT));
                break;
            }
            case Constants.NotificationType.ORDERINFO: {
                LogisticInfoModel model = new LogisticInfoModel();
                model.setOrderCreateTime(Constants.getSystemTime(Constants.fullDateFormat));
                // The order pushes of this app are those of picture-text consultations (kind 2).
                String kind = extras.getString("orderKind");
                model.setOrderKind(kind == null ? "2" : kind);
                model.setOrderStatus(String.valueOf(extras.getIntValue(Constants.ExtraName.ORDER_STATUS)));
                model.setOrderStatusAction(String.valueOf(extras.getIntValue(Constants.ExtraName.ORDER_STATUS_ACTION)));
                model.setContent(content);
                model.setReadFlag(0);
                model.save();
                EventBus.getDefault().post(new BusEventMessage(Constants.REFRESH_SYS_MSG));
                break;
            }
            case Constants.NotificationType.DRUG_REMIND: {
                Intent alarm;
                String remindTime = extras.getString(Constants.ExtraName.REMIND_TIME);
                if (extras.containsKey(Constants.ExtraName.DRUG_USES)) {
                    alarm = new Intent(context, NoticeActivity.class);
                    alarm.putExtra("123", new ArrayList<>(
                            JSON.parseArray(extras.getString(Constants.ExtraName.DRUG_USES), Drug.class)));
                    alarm.putExtra("title", remindTime);
                } else {
                    alarm = new Intent(context, AlarmActivity.class);
                    alarm.putExtra(Constants.ExtraName.ALARM_LIST, new ArrayList<>(
                            JSON.parseArray(extras.getString(Constants.ExtraName.ALARM_LIST), MedicineDTO.class)));
                    alarm.putExtra(Constants.ExtraName.REMIND_TIME, remindTime);
                }
                alarm.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(alarm);
                break;
            }
        }
    }
}
