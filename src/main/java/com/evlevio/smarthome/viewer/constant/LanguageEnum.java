/*
 * Converts between a language constant and its integer code, with several locales sharing a code.
 */
package com.evlevio.smarthome.viewer.constant;

/**
* description ：语言
*/

public enum LanguageEnum {
    UNKNOWN(0),
    zh_CN(1),   //中国
    en(2),      //英语
    zh_TW(3),   //台湾
    zh_HK(3),   //香港
    zh_MO(3),   //澳门
    fr(4),      //法国
    ja(5),      //日文
    es(6), //西班牙
    ko(7), //韩语
    de(8),      //德语
    it(9), //意大利
    ru(10), //俄罗斯
    pt(11), //葡萄牙
    vi(12), //越南语
    th(13), //泰国
    tr(14),//土耳其
    fa(15),//伊朗
    in(16),//印尼
    ;

    private int value;

    LanguageEnum(int value){
        this.value=value;
    }
    /**
     * Each code from 0 to 16 returns one constant. Code 3 is shared by zh_TW, zh_HK and zh_MO but
     * always decodes to zh_TW, so valueOfInt(zh_HK.intValue()) gives zh_TW. Codes outside 0–16
     * return en, not UNKNOWN; only an explicit 0 yields UNKNOWN.
     */
    public static LanguageEnum valueOfInt(int intValue) {
        switch (intValue) {
            case 0:
               return LanguageEnum.UNKNOWN;
            case 1:
                return LanguageEnum.zh_CN;
            case 2:
                return LanguageEnum.en;
            case 3:
                return LanguageEnum.zh_TW;
            case 4:
                return LanguageEnum.fr;
            case 5:
                return LanguageEnum.ja;
            case 6:
                return LanguageEnum.es;
            case 7:
                return LanguageEnum.ko;
            case 8:
                return LanguageEnum.de;
            case 9:
                return LanguageEnum.it;
            case 10:
                return LanguageEnum.ru;
            case 11:
                return LanguageEnum.pt;
            case 12:
                return LanguageEnum.vi;
            case 13:
                return LanguageEnum.th;
            case 14:
                return LanguageEnum.tr;
            case 15:
                return LanguageEnum.fa;
            case 16:
                return LanguageEnum.in;
            default:
                return LanguageEnum.en;
        }
    }

    public int intValue() {
        return value;
    }
}
