/*
 * Collects string helpers that tolerate null: lenient number parsing, duration and file-name
 * formatting, HTML stripping for list display, and question classification. The question helpers
 * first read stype to separate painting questions (stype 2) from music questions, then test
 * question_type against PracticeTypeConstants codes. getQuestionType builds on isSing and isRhythm
 * to fold many codes into one category each.
 */
package com.alvolio.music.utils;

import com.alvolio.music.modules.practice.beans.PracticeBean;
import com.alvolio.music.modules.practice.beans.PracticeTypeConstants;

import java.util.Random;

/**
 * 字符串工具，以及按题型判断题目类别的方法。
 * 题型 question_type 在音乐题（stype 1）和美术题（stype 2）里含义不同，见 PracticeTypeConstants。
 */
public class StringUtils {

    /** 查看解析时进入答题界面的 type */
    private static final int TYPE_PERFORMANCE = 5;

    /**
     * The pool of 62 letters and digits that randomStr draws from uniformly.
     */
    private static final String RANDOM_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    public static boolean isEmpty(String s) {
        // Whitespace-only text such as "  " also counts as empty.
        return s == null || s.trim().length() == 0;
    }

    /**
     * 取 url 最后一段作为文件名（去掉 ? 后面的参数）
     */
    public static String getHttpFileName(String url) {
        if (url == null) {
            return "";
        }
        String path = url;
        int q = path.indexOf('?');
        if (q >= 0) {
            path = path.substring(0, q);
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public static boolean isUrl(String s) {
        // Only these two schemes count, matched case-sensitively after trimming surrounding
        // spaces.
        return !isEmpty(s) && (s.trim().startsWith("http://") || s.trim().startsWith("https://"));
    }

    public static int parseInt(String s) {
        if (isEmpty(s)) {
            return 0;
        }
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            // Text that is not an integer is retried as a double and truncated toward zero, so
            // "87.6" gives 87 and "-2.9" gives -2. Values beyond int range saturate, and anything
            // unparseable gives 0.
            try {
                return (int) Double.parseDouble(s.trim());
            } catch (NumberFormatException e1) {
                return 0;
            }
        }
    }

    public static long parseLong(String s) {
        if (isEmpty(s)) {
            return 0;
        }
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            try {
                // Same fallback as parseInt: "12.9" is truncated to 12.
                return (long) Double.parseDouble(s.trim());
            } catch (NumberFormatException e1) {
                return 0;
            }
        }
    }

    public static float parseFloat(String s) {
        if (isEmpty(s)) {
            return 0;
        }
        try {
            return Float.parseFloat(s.trim());
        } catch (NumberFormatException e) {
            // Unparseable text yields 0 instead of throwing.
            return 0;
        }
    }

    public static double parseDouble(String s) {
        if (isEmpty(s)) {
            return 0;
        }
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 小数文字四舍五入成整数文字，如 "87.6" 得 "88"；空或非数字得 "0"。
     */
    public static String getFloatToIntString(String s) {
        // Math.round on a double rounds half up, so "87.5" gives "88" and "-0.5" gives "0".
        return String.valueOf(Math.round(parseDouble(s)));
    }

    /**
     * 秒数转成 "x小时x分x秒"，省略前面为 0 的单位，如 75 得 "1分15秒"。
     */
    public static String new_friendly_time_second(long seconds) {
        // Negative input is clamped to zero, giving "0秒".
        if (seconds < 0) {
            seconds = 0;
        }
        // Example: 3725 gives h=1, m=2, s=5. Since h>0 the minutes are kept even when they are 0,
        // so 3605 prints "1小时0分5秒".
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        StringBuilder sb = new StringBuilder();
        if (h > 0) {
            sb.append(h).append("小时");
        }
        if (h > 0 || m > 0) {
            sb.append(m).append("分");
        }
        sb.append(s).append("秒");
        return sb.toString();
    }

    /**
     * 长度为 length 的随机字母数字串
     */
    public static String randomStr(int length) {
        // A new Random is made on each call; a length of 0 returns "".
        Random random = new Random();
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(RANDOM_CHARS.charAt(random.nextInt(RANDOM_CHARS.length())));
        }
        return sb.toString();
    }

    /**
     * 列表里显示题目内容：图片标签换成 [图片]，其他 html 标签去掉。
     */
    public static String dealImg(String content) {
        if (content == null) {
            return "";
        }
        // Only the img pattern ignores case; the second pattern removes every remaining tag. For
        // example, "<p>a<IMG src=x>b</p>&nbsp;" becomes "a[图片]b".
        return content.replaceAll("(?i)<img[^>]*>", "[图片]")
                .replaceAll("<[^>]+>", "")
                .replace("&nbsp;", " ")
                .trim();
    }

    /**
     * 是否是查看解析（不能作答）的进入方式
     */
    public static boolean isPerformance(int type) {
        return type == TYPE_PERFORMANCE;
    }

    private static boolean isPainting(PracticeBean bean) {
        // Only stype 2 marks a painting question; every other stype is treated as music.
        return bean.stype == 2;
    }

    /**
     * 演唱题（音乐题 3~7）
     */
    public static boolean isSing(PracticeBean bean) {
        // The range is inclusive at both ends and applies only to music questions.
        return !isPainting(bean) && bean.question_type >= PracticeTypeConstants.SNIPPET
                && bean.question_type <= PracticeTypeConstants.ACCOMPANIMENT;
    }

    /**
     * 节奏题（8、9）
     */
    public static boolean isRhythm(int questionType) {
        // Takes a bare code and checks no subject, so the caller decides whether the question is a
        // music question.
        return questionType == PracticeTypeConstants.RHYTHM || questionType == PracticeTypeConstants.RHYTHM_MONICA;
    }

    /**
     * 用选择页作答的题：单选、多选、判断（音乐题 1、2、10，美术题 1、2、3）
     */
    public static boolean isSingleFragment(PracticeBean bean) {
        // Each subject is checked only against its own three codes.
        if (isPainting(bean)) {
            return bean.question_type == PracticeTypeConstants.PAINTING_SINGLE
                    || bean.question_type == PracticeTypeConstants.PAINTING_MULTI
                    || bean.question_type == PracticeTypeConstants.PAINTING_JUDGE;
        }
        return bean.question_type == PracticeTypeConstants.SINGLE
                || bean.question_type == PracticeTypeConstants.MULTI
                || bean.question_type == PracticeTypeConstants.JUDGE;
    }

    /**
     * 连线题（音乐题 11，美术题 4）
     */
    public static boolean isLigature(PracticeBean bean) {
        // The LIGATURE code matches for either subject, while PAINTING_LIGATURE matches only
        // painting questions.
        return bean.question_type == PracticeTypeConstants.LIGATURE
                || (isPainting(bean) && bean.question_type == PracticeTypeConstants.PAINTING_LIGATURE);
    }

    /**
     * 统一的题目类别（决定播放哪段题型说明）：单选 1、多选 2、演唱 3、节奏 8、判断 10、连线 11。
     */
    public static int getQuestionType(PracticeBean bean) {
        // The painting judge and ligature codes are mapped onto the music codes; any other
        // painting code is returned unchanged.
        if (isPainting(bean)) {
            switch (bean.question_type) {
                case PracticeTypeConstants.PAINTING_JUDGE:
                    return PracticeTypeConstants.JUDGE;
                case PracticeTypeConstants.PAINTING_LIGATURE:
                    return PracticeTypeConstants.LIGATURE;
                default:
                    return bean.question_type;
            }
        }
        // For music questions the whole singing range collapses to SNIPPET and both rhythm codes
        // to RHYTHM. isRhythm is reached only after painting questions have returned, and
        // everything else passes through.
        if (isSing(bean)) {
            return PracticeTypeConstants.SNIPPET;
        }
        if (isRhythm(bean.question_type)) {
            return PracticeTypeConstants.RHYTHM;
        }
        return bean.question_type;
    }
}
