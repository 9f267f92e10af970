package com.ixvafen.cowl.ui.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ValidateUtils {

    /**
     * 校验银行卡卡号
     */
    public static boolean checkBankCard(String bankCard) {
        // The last character is the check digit and the rest is fed to the Luhn calculation. A
        // null card throws here. An empty one has no check digit and is rejected.
        if (bankCard.length() == 0) {
            return false;
        }
        char bit = getBankCardCheckCode(bankCard.substring(0, bankCard.length() - 1));

        if (bit == 'N') {
            return false;
        }

        if (bankCard.charAt(bankCard.length() - 1) != bit) {
            return false;
        }

        return true;
    }

    /**
     * 从不含校验位的银行卡卡号采用 Luhm 校验算法获得校验位
     */
    private static char getBankCardCheckCode(String nonCheckCodeBankCard) {
        if (nonCheckCodeBankCard == null || nonCheckCodeBankCard.trim().length() == 0
                || !nonCheckCodeBankCard.matches("\\d+")) {
            //如果传的不是数据返回N
            return 'N';
        }

        char[] chs = nonCheckCodeBankCard.trim().toCharArray();
        int luhmSum = 0;
        // j counts from the rightmost remaining digit, so even j is every second digit from the
        // right. For example, digit 7 doubles to 14 and folds to 1 + 4 = 5.
        for (int i = chs.length - 1, j = 0; i >= 0; i--, j++) {
            int k = chs[i] - '0';

            if (j % 2 == 0) {
                k *= 2;
                k = k / 10 + k % 10;
            }

            luhmSum += k;
        }

        // A sum of 67 gives check digit 3. A sum of 70 gives '0'.
        return (luhmSum % 10 == 0) ? '0' : (char) ((10 - luhmSum % 10) + '0');
    }

    /**
     * 检测手机号码合法性
     *
     * @param mobiles 手机号
     * @return true:手机号合法，false:手机号非法
     */
    public static boolean checkPhone(String mobiles) {
        String check = "^(13[0-9]|14[0-9]|15[0-9]|17[0-9]|18[0-9])[0-9]{8}$";

        Pattern p = Pattern.compile(check);
        Matcher m = p.matcher(mobiles);
        return m.matches();

    }

}
