/*
 * Two static helpers: one checks a card number's format and Luhn sum, the other looks up its first
 * six characters in a fixed table and returns the bank name or an empty string.
 */
package com.brilanix.huayu.huayulive.utils;

/**
 * 银行卡号校验（Luhn 校验位）和按卡号前 6 位（BIN）识别几家常见银行。
 */
public class CheckBankCard {
    /**
     * 前 6 位 → 银行名称，只收了常见的几家。
     */
    private static final String[][] BINS = {
            {"622202", "工商银行"}, {"622208", "工商银行"}, {"621226", "工商银行"},
            {"622848", "农业银行"}, {"622845", "农业银行"}, {"621282", "农业银行"},
            {"621661", "中国银行"}, {"621660", "中国银行"}, {"456351", "中国银行"},
            {"621700", "建设银行"}, {"622700", "建设银行"}, {"436742", "建设银行"},
            {"622260", "交通银行"}, {"622262", "交通银行"},
            {"622588", "招商银行"}, {"621483", "招商银行"},
            {"621799", "邮储银行"}, {"622188", "邮储银行"},
    };

    /**
     * 16 到 19 位数字，且最后一位符合 Luhn 校验。
     */
    public static boolean checkBankCard(String cardId) {
        // Rejects null and anything other than 16 to 19 digits before the loop; e.g.
        // 4111111111111111 doubles the 4 and seven of the ones, giving 8 + 8 + 14 = 30, a multiple
        // of 10, so it passes.
        if (cardId == null || !cardId.matches("\\d{16,19}")) {
            return false;
        }
        int sum = 0;
        // 从最后一位往前，偶数位（倒数第 2、4…位）乘 2，大于 9 减 9
        for (int i = cardId.length() - 1, n = 0; i >= 0; i--, n++) {
            int d = cardId.charAt(i) - '0';
            if (n % 2 == 1) {
                d *= 2;
                // A doubled digit above 9 drops by 9, e.g. 7 becomes 14 and then 5, the same as
                // adding its two digits.
                if (d > 9) d -= 9;
            }
            sum += d;
        }
        return sum % 10 == 0;
    }

    /**
     * 认不出的卡号（或不足 6 位）返回空串。
     */
    public static String getname(String cardId) {
        if (cardId == null || cardId.length() < 6) {
            return "";
        }
        String bin = cardId.substring(0, 6);
        for (String[] item : BINS) {
            // The first exact match wins; the six-character prefix is not checked for being
            // digits.
            if (item[0].equals(bin)) {
                return item[1];
            }
        }
        return "";
    }
}
