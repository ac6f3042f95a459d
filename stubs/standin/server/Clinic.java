/*
 * Part of the stand-in backend (see StandInServer): the clinical side the app's doctor hall,
 * follow-up and mine tabs read. It keeps doctors (who follows up which patient, recommendations,
 * search), follow-up plans, visit records, the follow-up articles, the users' drug and
 * measurement reminders, and publishes the web-bundle update (version.json and its zip).
 */
package standin.server;

import com.alibaba.fastjson.JSONObject;

import cn.jpush.im.android.api.model.ImStore;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class Clinic {
    /** The published web-bundle version. */
    public static final String BUNDLE_VERSION = "1.0.1";

    private final AtomicInteger ids = new AtomicInteger(500);
    private final Map<Integer, Doctor> doctors = new ConcurrentHashMap<>();
    private final Map<String, List<Integer>> followupDoctors = new ConcurrentHashMap<>();
    private final List<Plan> plans = new CopyOnWriteArrayList<>();
    private final List<Visit> visits = new CopyOnWriteArrayList<>();
    private final List<Article> articles = new CopyOnWriteArrayList<>();
    private final Map<Integer, Remind> reminds = new ConcurrentHashMap<>();

    public static class Doctor {
        public final int id;
        public final String userName;
        public final String userTitle;
        public final String hospitalName;
        public final String hospitalDepartment;
        public final boolean recommended;
        public int fabulousCount;

        Doctor(int id, String userName, String userTitle, String hospitalName, String hospitalDepartment,
               int fabulousCount, boolean recommended) {
            this.id = id;
            this.userName = userName;
            this.userTitle = userTitle;
            this.hospitalName = hospitalName;
            this.hospitalDepartment = hospitalDepartment;
            this.fabulousCount = fabulousCount;
            this.recommended = recommended;
        }

        JSONObject toJson() {
            JSONObject json = new JSONObject(true);
            json.put("id", id);
            json.put("userIcon", "");
            json.put("userName", userName);
            json.put("userTitle", userTitle);
            json.put("hospitalName", hospitalName);
            json.put("hospitalDepartment", hospitalDepartment);
            json.put("fabulousCount", fabulousCount);
            return json;
        }
    }

    static class Plan {
        final String patientId;
        final int planeType;
        final String planeName;
        final LocalDate date;

        Plan(String patientId, int planeType, String planeName, LocalDate date) {
            this.patientId = patientId;
            this.planeType = planeType;
            this.planeName = planeName;
            this.date = date;
        }
    }

    static class Visit {
        final String patientId;
        final LocalDate date;
        final JSONObject json = new JSONObject(true);

        Visit(String patientId, LocalDate date) {
            this.patientId = patientId;
            this.date = date;
        }
    }

    static class Article {
        final int id;
        final String title;
        final String content;
        /** The diagnosis the article is about; null for a general one. */
        final String diagnosis;

        Article(int id, String title, String content, String diagnosis) {
            this.id = id;
            this.title = title;
            this.content = content;
            this.diagnosis = diagnosis;
        }
    }

    /** One reminder of a user: a drug to take (type 1) or a value to measure (type 2). */
    public static class Remind {
        public final int id;
        public final int uid;
        public final int prescriptionType;
        public final String drugName;
        public final String drugDose;
        /** When it is due, in epoch milliseconds. */
        public final long time;
        /** 2 when done. */
        public volatile int state;
        /** The value reported when it was ticked off. */
        public volatile String result;

        Remind(int id, int uid, int prescriptionType, String drugName, String drugDose, long time) {
            this.id = id;
            this.uid = uid;
            this.prescriptionType = prescriptionType;
            this.drugName = drugName;
            this.drugDose = drugDose;
            this.time = time;
        }
    }

    Clinic() {
        addDoctor("张明", "主任医师", "市第一人民医院", "心血管内科", 128, true);
        addDoctor("李华", "副主任医师", "市第一人民医院", "心脏外科", 96, true);
        addDoctor("王芳", "主治医师", "市中心医院", "内分泌科", 57, true);
        addDoctor("赵强", "主任医师", "市中心医院", "神经内科", 35, false);
        addArticle("术后康复的日常注意事项", "<p>按时服药、规律复诊，是术后康复最重要的两件事。</p>", null);
        addArticle("如何正确测量血压", "<p>测量前静坐五分钟，每天固定时间测量并记录。</p>", null);
        addArticle("冠心病患者的饮食建议", "<p>少盐少油，多吃蔬菜水果，控制体重。</p>", "冠心病");
        addArticle("糖尿病患者如何监测血糖", "<p>空腹及餐后两小时血糖都要记录。</p>", "糖尿病");
    }

    /** Adds a doctor with its IM account; recommended doctors are listed in the doctor hall. */
    public Doctor addDoctor(String name, String title, String hospital, String department, int fabulousCount,
                            boolean recommended) {
        Doctor doctor = new Doctor(ids.incrementAndGet(), name, title, hospital, department, fabulousCount, recommended);
        doctors.put(doctor.id, doctor);
        // its IM account: user name = doctor id (as pushes name doctors), nickname = the doctor's name
        ImStore.addUser(String.valueOf(doctor.id), UUID.randomUUID().toString().substring(0, 8));
        ImStore.user(String.valueOf(doctor.id), null).setNickname(name);
        return doctor;
    }

    public Doctor doctorByName(String name) {
        for (Doctor doctor : doctors.values()) {
            if (doctor.userName.equals(name)) {
                return doctor;
            }
        }
        return null;
    }

    /** The doctor follows the patient up from now on. */
    public void addFollowupDoctor(String patientId, int doctorId) {
        followupDoctors.computeIfAbsent(patientId, p -> new CopyOnWriteArrayList<>()).add(doctorId);
    }

    public void addPlan(String patientId, int planeType, String planeName, LocalDate date) {
        plans.add(new Plan(patientId, planeType, planeName, date));
    }

    public void addVisit(String patientId, LocalDate date, int visitingType, int sourceType, String hospitalName,
                         String physician, String departmentName, String diagnosisName) {
        Visit visit = new Visit(patientId, date);
        visit.json.put("visitingDate", date.toString());
        visit.json.put("visitingType", visitingType);
        visit.json.put("sourceType", sourceType);
        visit.json.put("hospitalName", hospitalName);
        visit.json.put("primaryPhysicianName", physician);
        visit.json.put("departmentName", departmentName);
        visit.json.put("diagnosisName", diagnosisName);
        visits.add(visit);
    }

    public void addArticle(String title, String content, String diagnosis) {
        articles.add(new Article(ids.incrementAndGet(), title, content, diagnosis));
    }

    /** A reminder due the given number of seconds from now. */
    public Remind addRemind(int uid, int prescriptionType, String drugName, String drugDose, long secondsFromNow) {
        Remind remind = new Remind(ids.incrementAndGet(), uid, prescriptionType, drugName, drugDose,
                System.currentTimeMillis() + secondsFromNow * 1000);
        reminds.put(remind.id, remind);
        return remind;
    }

    public Remind remind(int id) {
        return reminds.get(id);
    }

    private List<Visit> visitsOf(String patientId) {
        List<Visit> list = new ArrayList<>();
        for (Visit visit : visits) {
            if (visit.patientId.equals(patientId)) {
                list.add(visit);
            }
        }
        list.sort(Comparator.comparing((Visit v) -> v.date).reversed());
        return list;
    }

    private static int intParam(StandInServer.Request r, String name, int fallback) throws Reply {
        String value = r.param(name);
        if (value == null || value.isEmpty()) {
            return fallback;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new Reply(-2, "参数错误：" + name);
        }
    }

    private static JSONObject remindJson(Remind remind) {
        JSONObject json = new JSONObject(true);
        json.put("id", remind.id);
        json.put("drugName", remind.drugName);
        json.put("index", remind.prescriptionType == 1 ? null : remind.result);
        json.put("state", remind.state);
        json.put("drugDose", remind.drugDose);
        return json;
    }

    void register(StandInServer server) {
        server.get("/consult/searchDoctor/getDoctorHomePageInfo", r -> {
            r.user();
            List<JSONObject> consultDoctor = new ArrayList<>();
            for (Integer id : followupDoctors.getOrDefault(String.valueOf(r.param("patientId")), new ArrayList<>())) {
                consultDoctor.add(doctors.get(id).toJson());
            }
            JSONObject entry = new JSONObject(true);
            entry.put("consultDoctor", consultDoctor);
            List<JSONObject> retValue = new ArrayList<>();
            retValue.add(entry);
            return retValue;
        });
        server.get("/hospital/doctorPatient/getRecommendDoctorList", r -> {
            r.user();
            List<Doctor> recommended = new ArrayList<>();
            for (Doctor doctor : doctors.values()) {
                if (doctor.recommended) {
                    recommended.add(doctor);
                }
            }
            recommended.sort(Comparator.comparingInt((Doctor d) -> d.fabulousCount).reversed().thenComparingInt(d -> d.id));
            List<JSONObject> list = new ArrayList<>();
            for (Doctor doctor : recommended) {
                list.add(doctor.toJson());
            }
            return new Reply.Page(list, intParam(r, "pageIndex", 1), intParam(r, "pageSize", 20));
        });
        server.get("/hospital/search/search", r -> {
            r.user();
            String query = r.param("query") == null ? "" : r.param("query").trim();
            List<JSONObject> found = new ArrayList<>();
            if (!query.isEmpty()) {
                for (Doctor doctor : doctors.values()) {
                    if (doctor.userName.contains(query) || doctor.hospitalName.contains(query)
                            || doctor.hospitalDepartment.contains(query)) {
                        found.add(doctor.toJson());
                    }
                }
            }
            JSONObject retValue = new JSONObject(true);
            retValue.put("doctor", found);
            return retValue;
        });
        server.post("/followup/followUpService/getVisitingPlaneRecordThreeByPatientId", r -> {
            r.user();
            String patientId = String.valueOf(r.param("patientId"));
            LocalDate today = LocalDate.now();
            List<Plan> list = new ArrayList<>();
            for (Plan plan : plans) {
                if (plan.patientId.equals(patientId)) {
                    list.add(plan);
                }
            }
            list.sort(Comparator.comparing((Plan p) -> p.date));
            List<JSONObject> retValue = new ArrayList<>();
            for (Plan plan : list.subList(0, Math.min(3, list.size()))) {
                JSONObject json = new JSONObject(true);
                json.put("planeType", plan.planeType);
                json.put("planeName", plan.planeName);
                json.put("nextVisitingDate", plan.date.toString());
                json.put("days", ChronoUnit.DAYS.between(today, plan.date));
                retValue.add(json);
            }
            return retValue;
        });
        server.get("/patient/patientMedical/getPatientMedicalRecordList", r -> {
            r.user();
            List<JSONObject> list = new ArrayList<>();
            for (Visit visit : visitsOf(String.valueOf(r.param("patientId")))) {
                list.add(visit.json);
            }
            return new Reply.Page(list, intParam(r, "page", 1), 10);
        });
        // The diagnosis of the patient's latest visit ("" without visits); asking a question starts from it.
        server.get("/patient/patientMedical/getPatientLatelyDiagnosis", r -> {
            r.user();
            List<Visit> latest = visitsOf(String.valueOf(r.param("patientId")));
            return latest.isEmpty() ? "" : latest.get(0).json.getString("diagnosisName");
        });
        // Articles on the diagnoses of the patient's visits, else the general ones.
        server.post("/patient/messageBorder/getMessages", r -> {
            r.user();
            List<String> diagnoses = new ArrayList<>();
            for (Visit visit : visitsOf(String.valueOf(r.param("patientId")))) {
                diagnoses.add(visit.json.getString("diagnosisName"));
            }
            List<JSONObject> matching = new ArrayList<>();
            List<JSONObject> general = new ArrayList<>();
            for (Article article : articles) {
                JSONObject json = new JSONObject(true);
                json.put("id", article.id);
                json.put("articleTitle", article.title);
                json.put("articleContent", article.content);
                if (article.diagnosis == null) {
                    general.add(json);
                } else if (diagnoses.contains(article.diagnosis)) {
                    matching.add(json);
                }
            }
            JSONObject retValue = new JSONObject(true);
            retValue.put("diagnosisArticle", matching.isEmpty() ? general : matching);
            return retValue;
        });
        // The next pending reminder of each kind (drug, measurement) and the seconds until it.
        server.get("/patient/userDrugRemindController/getOneRecord", r -> {
            r.user();
            int uid = intParam(r, "uid", 0);
            long now = System.currentTimeMillis();
            Remind drug = null;
            Remind measure = null;
            for (Remind remind : reminds.values()) {
                if (remind.uid != uid || remind.state == 2 || remind.time <= now) {
                    continue;
                }
                if (remind.prescriptionType == 1) {
                    drug = drug == null || remind.time < drug.time ? remind : drug;
                } else {
                    measure = measure == null || remind.time < measure.time ? remind : measure;
                }
            }
            List<JSONObject> retValue = new ArrayList<>();
            for (Remind remind : new Remind[]{drug, measure}) {
                if (remind != null) {
                    JSONObject json = new JSONObject(true);
                    json.put("prescriptionType", remind.prescriptionType);
                    json.put("drugName", remind.drugName);
                    json.put("seconds", (remind.time - now) / 1000);
                    retValue.add(json);
                }
            }
            return retValue;
        });
        server.get("/patient/userDrugRemindController/getAllRemindRecord", r -> {
            r.user();
            int uid = intParam(r, "uid", 0);
            int type = intParam(r, "prescriptionType", 1);
            List<Remind> list = new ArrayList<>();
            for (Remind remind : reminds.values()) {
                if (remind.uid == uid && remind.prescriptionType == type) {
                    list.add(remind);
                }
            }
            list.sort(Comparator.comparingLong((Remind m) -> m.time));
            List<JSONObject> records = new ArrayList<>();
            for (Remind remind : list) {
                records.add(remindJson(remind));
            }
            JSONObject retValue = new JSONObject(true);
            retValue.put("remindRecords", records);
            return retValue;
        });
        // Ticks a reminder off (operateId 1, keeping the reported value) or back on (operateId 0).
        server.post("/patient/userDrugRemindController/checkDrugRecord", r -> {
            Accounts.User user = r.user();
            Remind remind = reminds.get(intParam(r, "id", 0));
            if (remind == null || remind.uid != user.id || remind.prescriptionType != intParam(r, "prescriptionType", 0)) {
                throw new Reply(-2, "没有该提醒");
            }
            if (intParam(r, "operateId", 1) == 1) {
                remind.result = r.param("result");
                remind.state = 2;
            } else {
                remind.result = null;
                remind.state = 0;
            }
            return remind.state;
        });
        server.publish("/pro/patient/version.json", versionJson().getBytes(StandardCharsets.UTF_8));
        server.publish("/pro/patient/" + BUNDLE_VERSION + ".zip", bundleZip());
    }

    private static String versionJson() {
        JSONObject json = new JSONObject(true);
        json.put("version", BUNDLE_VERSION);
        json.put("force", false);
        json.put("desc", "随访计划页面更新;修复已知问题");
        json.put("silenceUpdate", false);
        // 2: the app compares versions and offers the update (1 or absent: it answers "already latest").
        json.put("androidCheck", 2);
        return json.toJSONString();
    }

    /** The web bundle of BUNDLE_VERSION: the pages folder the app unpacks under files/<version>/apps. */
    private static byte[] bundleZip() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                zip.putNextEntry(new ZipEntry("Patient/www/views/pages/followPlanList.html"));
                zip.write(("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>随访计划</title></head>"
                        + "<body><h1>随访计划</h1><p>版本 " + BUNDLE_VERSION + "</p></body></html>")
                        .getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
