/*
 * Validates user-entered text (email, mobile number, password, nickname, six-digit code, action
 * name) against regular expressions precompiled into static fields. Each check* method runs
 * matches() on the whole string and expects a non-null argument. The inputCheck* wrappers take a
 * CharSequence, return false for null or empty input, and otherwise delegate to the matching
 * check* method.
 */
package com.lorvinix.lib.utlis;

import java.util.regex.Pattern;

public class CheckInput {
    /**
     * 邮箱名规则
     */
    private static Pattern email_pattern = Pattern.compile("^[\\S]+@[\\S]+\\.+[\\S]+$");

    /**
     * 手机号规则
     */
    private static Pattern mobile_pattern = Pattern.compile("^1\\d{10}$");

    /**
     * 密码规则：8-18位非空白字符，至少包含一个字母和一个数字
     */
    private static Pattern password_pattern = Pattern.compile("^(?=\\S*\\d)(?=\\S*[a-zA-Z])[\\S]{8,18}$");
    /**
     * 昵称规则
     */
    private static Pattern nickname_pattern = Pattern.compile("^\\S{1,30}$");
    /**
     * 验证码规则
     */
    private static Pattern verify_code_pattern = Pattern.compile("[0-9]{6}");

    /**
     * 程序title规则
     */
    private static Pattern configuration_name_pattern = Pattern.compile("^\\S{1,20}$");

    private static Pattern action_name_pattern = Pattern.compile("^\\S{1,20}$");

    private static Pattern blog_title_pattern = Pattern.compile("^\\S{1,30}$");

    private static Pattern blog_tag_pattern = Pattern.compile("^\\S{1,30}$");

    /**
     * Exactly 26 ASCII digits in a row.
     */
    private static Pattern graphical_file_name_pattern = Pattern.compile("[0-9]{26}");



    public static boolean checkEmail(String email) {
        return email_pattern.matcher(email).matches();
    }

    public static boolean checkMobile(String mobile) {
        return mobile_pattern.matcher(mobile).matches();
    }

    public static boolean checkPassword(String password) {
        return password_pattern.matcher(password).matches();
    }

    public static boolean checkVerifyCode(String verify_code){
        return verify_code_pattern.matcher(verify_code).matches();
    }

    public static boolean checkNickname(String online_str){
        return nickname_pattern.matcher(online_str).matches();
    }

    public static boolean checkActionName(String name){
        return action_name_pattern.matcher(name).matches();
    }

    /**
     * 输入框判空并校验密码格式
     */
    public static boolean inputCheckPassword(CharSequence sequence) {
        // Null is rejected here before toString() is called on it; an empty string would fail the
        // eight-character minimum anyway.
        if (sequence == null || sequence.toString().isEmpty()) {
            return false;
        }
        if (!checkPassword(sequence.toString())) {
            return false;
        }
        return true;
    }

    public static boolean inputCheckAccountEmailIsEmpty(CharSequence sequence) {
        if (sequence == null || sequence.toString().isEmpty()) {
            return false;
        }
        return checkEmail(sequence.toString());
    }

    public static boolean inputCheckVerifyCode(CharSequence sequence) {
        if (sequence == null || sequence.toString().isEmpty()) {
            return false;
        }
        return checkVerifyCode(sequence.toString());
    }

}
