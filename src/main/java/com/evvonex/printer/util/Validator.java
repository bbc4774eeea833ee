/*
 * Checks account, password, email and token strings. isEmail and isValidToken go through
 * matchesRegex, which logs a pattern or matching exception and returns false.
 */
package com.evvonex.printer.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Validator {

	/**
	 * 账号格式验证：邮箱或者3到20位字符
	 * 
	 * @return 账号是否合法
	 */
	public static boolean isValidAccount(String account) {

		// The email check comes first. Failing that, any 3 to 20 character string passes, so "ab"
		// fails and "abc" passes.
		return (isEmail(account) || (account.length() >= 3
            && account.length() <= 20));
	}
	
	public static boolean matchesRegex(String regex, String compare) {
		boolean matches = false;

		try {
			Pattern pattern = Pattern.compile(regex);
			Matcher matcher = pattern.matcher(compare);

			matches = matcher.matches();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return matches;
	}

	/**
	 * 匹配密码
	 */
	public static boolean isValidPassword(String pwd) {
		boolean isValid = false;
		// Length 6 to 16 inclusive, with no rule on which characters are used.
		if (pwd.length() >= 6 && pwd.length() <= 16) {
			isValid = true;
		}
		return isValid;
	}

	/**
	 * 匹配邮箱
	 */
	public static boolean isEmail(String email) {
		String EMAIL_REGEX = "^[a-z0-9A-Z][-|_|\\.]?[a-z0-9A-Z]+([-|_|\\.][a-z0-9A-Z]+)*@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
		return matchesRegex(EMAIL_REGEX, email);
	}

	/**
	 * 匹配登录Token
	 */
	public static boolean isValidToken(String token) {
		// matches() must cover the whole string, so exactly 16 ASCII letters or digits pass, and
		// 15 or 17 characters fail.
		return matchesRegex("[a-z0-9A-Z]{16}", token);
	}

}
