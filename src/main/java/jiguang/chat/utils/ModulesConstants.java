/*
 * Holds public static string constants: five login and network status values, then nine
 * user-profile field names whose Chinese comments say which field each names.
 */
package jiguang.chat.utils;

public class ModulesConstants {

  /**
   * Values in this group are lower snake case, while the profile names below use camel case.
   */
  public static final String LOGIN_OUT = "login_out";
  public static final String JG_LOGIN_SUC = "jg_login_suc";
  public static final String RE_LOGIN = "re_login";
  public static final String LOGIN_SUC = "login_suc";
  public static final String NETWORK_ERROR = "network_error";
  public static final String USER_TITLE = "userTitle";//医生职称
  public static final String USER_NAME_J = "userNameJ";//医生姓名
  /**
   * The value here is plain userName without a suffix, while USER_NAME_J's value keeps its J
   * suffix.
   */
  public static final String USER_NAME_D = "userName";//普通用户姓名
  public static final String USER_ICON = "userIcon";//头像
  public static final String USER_TYPE = "userType";//当前用户类型
  public static final String USER_JOB_NUMBER = "userJobNumber";//医生工号
  public static final String HOSPITAL_NAME = "hospitalName";//医院名
  public static final String HOSPITAL_DEPARTMENT = "hospitalDepartment";//科室名
  public static final String USER_SEX = "userSex";//用户性别
}
