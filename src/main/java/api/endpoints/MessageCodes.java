/*
 * Gathers named int codes, mostly in the 1000s with a few in the 2000s. Each field's name is just
 * its value written out, so a name carries no meaning beyond the number, and that meaning is fixed
 * only where the codes are used. All are compile-time constants, so they can serve as switch case
 * labels and javac copies them into the classes that read them.
 */
package api.endpoints;

/**
 * Only static fields are declared, so instances of the class hold no state.
 */
public class MessageCodes {

    public final static int CODE_1026 = 1026;
    public final static int CODE_1027 = 1027;
    public final static int CODE_1028 = 1028;
    public final static int CODE_1029 = 1029;
    public final static int CODE_1030 = 1030;
    public final static int CODE_1031 = 1031;
    public final static int CODE_1032 = 1032;
    public final static int CODE_1033 = 1033;
    public final static int CODE_1034 = 1034;
    public final static int CODE_1035 = 1035;
    public final static int CODE_1036 = 1036;
    public final static int CODE_1037 = 1037;
    public final static int CODE_1038 = 1038;
    public final static int CODE_1039 = 1039;
    public final static int CODE_1040 = 1040;
    public final static int CODE_1041 = 1041;
    public final static int CODE_1042 = 1042;
    public final static int CODE_1043 = 1043;
    public final static int CODE_1045 = 1045;
    public final static int CODE_1046 = 1046;
    public final static int CODE_1047 = 1047;
    public final static int CODE_1048 = 1048;
    public final static int CODE_1049 = 1049;
    public final static int CODE_1050 = 1050;
    public final static int CODE_1051 = 1051;
    public final static int CODE_1052 = 1052;
    /**
     * From here the fields are not in numeric order: the 1000-1025 run is interleaved with 1053
     * upward. Order has no effect, so a new code can go anywhere, but its value should be checked
     * against the others because the compiler accepts two fields with the same number.
     */
    public final static int CODE_1000 = 1000;
    public final static int CODE_1053 = 1053;
    public final static int CODE_1001 = 1001;
    public final static int CODE_1054 = 1054;
    public final static int CODE_1002 = 1002;
    public final static int CODE_1055 = 1055;
    public final static int CODE_1003 = 1003;
    public final static int CODE_1056 = 1056;
    public final static int CODE_1004 = 1004;
    public final static int CODE_1057 = 1057;
    public final static int CODE_1005 = 1005;
    public final static int CODE_1058 = 1058;
    public final static int CODE_1006 = 1006;
    public final static int CODE_1059 = 1059;
    public final static int CODE_1007 = 1007;
    public final static int CODE_1060 = 1060;
    public final static int CODE_1008 = 1008;
    public final static int CODE_1061 = 1061;
    public final static int CODE_1009 = 1009;
    public final static int CODE_1062 = 1062;
    public final static int CODE_1010 = 1010;
    public final static int CODE_1063 = 1063;
    public final static int CODE_1011 = 1011;
    public final static int CODE_1064 = 1064;
    public final static int CODE_1012 = 1012;
    public final static int CODE_1065 = 1065;
    public final static int CODE_1013 = 1013;
    public final static int CODE_1066 = 1066;
    public final static int CODE_1014 = 1014;
    public final static int CODE_1067 = 1067;
    public final static int CODE_1015 = 1015;
    public final static int CODE_1068 = 1068;
    public final static int CODE_1016 = 1016;
    public final static int CODE_1069 = 1069;
    public final static int CODE_1017 = 1017;
    public final static int CODE_1070 = 1070;
    public final static int CODE_1018 = 1018;
    public final static int CODE_1071 = 1071;
    public final static int CODE_1019 = 1019;
    public final static int CODE_1072 = 1072;
    public final static int CODE_1020 = 1020;
    public final static int CODE_1073 = 1073;
    public final static int CODE_1021 = 1021;
    /**
     * Some of these pairs use 2000-range values (2021, 2073-2076), which differ from the
     * 1000-range code with the same last digits; for example CODE_2021 is 2021, not 1021.
     */
    public final static int CODE_2021 = 2021;
    public final static int CODE_1022 = 1022;
    public final static int CODE_2073 = 2073;
    public final static int CODE_1023 = 1023;
    public final static int CODE_2074 = 2074;
    public final static int CODE_1024 = 1024;
    public final static int CODE_2075 = 2075;
    public final static int CODE_1025 = 1025;
    public final static int CODE_2076 = 2076;
}
