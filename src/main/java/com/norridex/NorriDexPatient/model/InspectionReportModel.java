/*
 * Mirrors an inspection-report response: an int status beside a retValue that holds the report
 * list and the values offered for filtering by inspect type, report type name and time. The outer
 * class, RetValueBean and InspectionReportsBean nest in that order, each a static class with only
 * field accessors, so a parsed response is read by going from status to retValue to each report.
 * None of the classes checks or converts values; what is assigned is returned unchanged.
 */
package com.norridex.NorriDexPatient.model;

import java.util.List;

/**
 检查报告Model
 */
public class InspectionReportModel {

    /**
     * status : 200
     * retValue : {"inspectionReports":[{"reportId":1,"visitingType":1,
     * "sourceType":1,"reportName":"体检报告单","departmentName":"体检中心",
     * "examineDate":"2019-07-16 08:10:25","reportImgs":"", "reportType":0}],
     * "screenInspectType":["三甲医院"],"screenReportTypeName":["检查报告"],"screenTime":[2019]}
     */

    private int status;
    /**
     * retValue stays null until set, so check status and null before reading the lists inside it.
     */
    private RetValueBean retValue;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public RetValueBean getRetValue() {
        return retValue;
    }

    public void setRetValue(RetValueBean retValue) {
        this.retValue = retValue;
    }

    /**
     * Being a static nested class, RetValueBean can be created without an outer
     * InspectionReportModel instance.
     */
    public static class RetValueBean {
        /**
         * Each list field stays null until assigned, which is different from an empty list, so
         * iteration must allow for null.
         */
        private List<InspectionReportsBean> inspectionReports;
        /**
         * 检查类型1.常规检查2.放射影像3.心电超声4.内镜病理
         */
        private List<String> screenInspectType;
        /**
         * 仪器类型
         */
        private List<String> screenReportTypeName;
        /**
         * screenTime holds Integers while the other two filter lists hold Strings, so a value such
         * as 2019 from the sample above is a number, not text.
         */
        private List<Integer> screenTime;

        public List<String> getScreenReportTypeName() {
            return screenReportTypeName;
        }

        public void setScreenReportTypeName(List<String> screenReportTypeName) {
            this.screenReportTypeName = screenReportTypeName;
        }

        public List<String> getScreenInspectType() {
            return screenInspectType;
        }

        public void setScreenInspectType(List<String> screenInspectType) {
            this.screenInspectType = screenInspectType;
        }

        public List<Integer> getScreenTime() {
            return screenTime;
        }

        public void setScreenTime(List<Integer> screenTime) {
            this.screenTime = screenTime;
        }

        public List<InspectionReportsBean> getInspectionReports() {
            return inspectionReports;
        }

        public void setInspectionReports(List<InspectionReportsBean> inspectionReports) {
            this.inspectionReports = inspectionReports;
        }

        public static class InspectionReportsBean {
            /**
             * reportId : 1
             * visitingType : 1
             * sourceType : 1
             * reportName : 体检报告单
             * departmentName : 体检中心
             * examineDate : 2019-07-16 08:10:25
             * reportImgs :
             * reportType : 0
             */

            private int reportId;
            /**
             * visitingType and sourceType are int codes with no meaning assigned in this class;
             * both read 0 when never set.
             */
            private int visitingType;
            private int sourceType;
            private String reportName;
            private String departmentName;
            /**
             * examineDate stays in the text form it arrived in, for example 2019-07-16 08:10:25,
             * with no parsing to a date.
             */
            private String examineDate;
            /**
             * reportImgs is one String, not a list, and may be the empty string as in the sample;
             * no splitting into separate images is done here.
             */
            private String reportImgs;
            //0 追加 1病历
            private int reportType;

            public int getReportId() {
                return reportId;
            }

            public void setReportId(int reportId) {
                this.reportId = reportId;
            }

            public int getVisitingType() {
                return visitingType;
            }

            public void setVisitingType(int visitingType) {
                this.visitingType = visitingType;
            }

            public int getSourceType() {
                return sourceType;
            }

            public void setSourceType(int sourceType) {
                this.sourceType = sourceType;
            }

            public String getReportName() {
                return reportName;
            }

            public void setReportName(String reportName) {
                this.reportName = reportName;
            }

            public String getDepartmentName() {
                return departmentName;
            }

            public void setDepartmentName(String departmentName) {
                this.departmentName = departmentName;
            }

            public String getExamineDate() {
                return examineDate;
            }

            public void setExamineDate(String examineDate) {
                this.examineDate = examineDate;
            }

            public String getReportImgs() {
                return reportImgs;
            }

            public void setReportImgs(String reportImgs) {
                this.reportImgs = reportImgs;
            }

            public int getReportType() {
                return reportType;
            }

            public void setReportType(int reportType) {
                this.reportType = reportType;
            }

            /**
             * Renders every field of one report for debugging, quoting the string fields with
             * single quotes, so an empty reportImgs shows as '' and a null one as 'null', while
             * the int fields appear bare.
             */
            @Override
            public String toString() {
                return "InspectionReportsBean{" +
                        "reportId=" + reportId +
                        ", visitingType=" + visitingType +
                        ", sourceType=" + sourceType +
                        ", reportName='" + reportName + '\'' +
                        ", departmentName='" + departmentName + '\'' +
                        ", examineDate='" + examineDate + '\'' +
                        ", reportImgs='" + reportImgs + '\'' +
                        ", reportType=" + reportType +
                        '}';
            }
        }


    }
}
