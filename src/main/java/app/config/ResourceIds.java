/*
 * Holds int identifiers as public static fields, split across seven nested holder classes. A
 * caller reaches a value by naming a group and a field; for example
 * ResourceIds.StringResourceIds.QP reads 2131558580. There are no methods: the only behaviour is
 * each nested class assigning its literal values when it is first initialized, separately from its
 * siblings and from ResourceIds itself. The same field name can occur in several groups with a
 * different value in each. The groups' value ranges do not overlap, so a given number belongs to
 * at most one group.
 */
package app.config;

/**
 * Generated resource identifiers, grouped by resource type.
 */
public final class ResourceIds {
    /**
     * Private and empty, so nothing outside these classes can create a ResourceIds, and since the
     * class is also final it cannot be extended. ResourceIds declares no fields of its own and
     * only encloses the seven groups. Those groups are static nested classes, so reading one of
     * their fields needs no ResourceIds instance. Initializing a nested class does not initialize
     * the enclosing one, so ResourceIds itself never has to be loaded for its constants to be
     * usable.
     */
    private ResourceIds() {

    }

    /**
     * Values in this group run from 2131099675 (QP) to 2131100184 (H7Sp8O3zGe29) and are not
     * contiguous. For example, nothing here takes 2131099683 through 2131099690, the numbers
     * between Q4Juu at 2131099682 and fNhcQ6whXze85t at 2131099691. None of the fields is final,
     * so none is a compile-time constant. Javac therefore cannot inline them into callers, and
     * every use reads the field at run time. Changing a literal here takes effect for callers
     * compiled against the earlier value without recompiling them.
     */
    public static final class GeneralResourceIds {
        /**
         * A name may be declared only once within a class, but the same name may be declared again
         * in a sibling group. AMwbW shows this: it is 2131100093 here, 2131362713 in
         * LayoutResourceIds, 2131427543 in StyleResourceIds and 2131820947 in DrawableResourceIds.
         * It has no field in StringResourceIds, ColorResourceIds or ShortResourceIds, so writing
         * StringResourceIds.AMwbW would not compile. Callers must always pick the group
         * explicitly; the name alone does not settle the number.
         */
        public static int AMwbW = 2131100093;

        public static int AsHwB = 2131099876;

        public static int Aw = 2131100116;

        /**
         * This field starts a run of seven consecutive values here: B5EIQ2qGTJOW5 2131100158,
         * TwULzKOissT1JZew 2131100159, cRgErM25ahi 2131100160, kCBi5CYzb 2131100161, yRGNiq
         * 2131100162, BsMZMDzKL 2131100163 and kKVNcAvQ3zUts 2131100164. The same seven names
         * occur in DrawableResourceIds as 2131820997 through 2131821003, in the same relative
         * order. No other group declares any of these names.
         */
        public static int B5EIQ2qGTJOW5 = 2131100158;

        public static int Bo9hz3ZYVym = 2131099725;

        public static int BsMZMDzKL = 2131100163;

        public static int BsvwfJVysHJBEHfa2 = 2131100030;

        public static int CG = 2131100060;

        public static int CP7ocCoAd5qHO15TRh = 2131100058;

        /**
         * Another run of seven consecutive values begins here: DfLx3_mwibL 2131100178, F8HpY
         * 2131100179, hY9XvoDrZTQDiPW 2131100180, vK17WuvrK_Fx1rj 2131100181, f12o7r 2131100182,
         * OUUKD0I6HR5 2131100183 and H7Sp8O3zGe29 2131100184. In DrawableResourceIds the same
         * names take 2131821004 through 2131821010 in the same order. That carries straight on
         * from the B5EIQ2qGTJOW5 run there, so in that group fourteen names fill
         * 2131820997..2131821010 without a gap.
         */
        public static int DfLx3_mwibL = 2131100178;

        public static int Dzy4iP6sT = 2131099693;

        public static int E8F3Oy2bR2KlBXN4 = 2131099894;

        public static int EAACMmUkPlSKQa45ZJK = 2131099841;

        public static int EAa1gzW8g = 2131099681;

        public static int EBu_6tm2GXMKtc6PN = 2131100115;

        public static int EF8kDpwMcYDncdy6dv = 2131099677;

        public static int Eeu5jdr442 = 2131100078;

        public static int EujD5qdSatvf = 2131100027;

        public static int F8HpY = 2131100179;

        public static int FBiNTWZolc_eiBjc7 = 2131099880;

        public static int FC = 2131099793;

        public static int FDqSJ8SdAafOXY3B = 2131099745;

        /**
         * SolvaTor is declared in six of the seven groups; ShortResourceIds is the only one
         * without it. Its values are 2131099701 here, 2131361972 in LayoutResourceIds, 2131427348
         * in StyleResourceIds, 2131558596 in StringResourceIds, 2131820771 in DrawableResourceIds
         * and 2131886590 in ColorResourceIds. Each value falls inside its own group's range, which
         * is how the number alone identifies the group.
         */
        public static int SolvaTor = 2131099701;

        public static int FVij47JVyaH65NtfQ = 2131099737;

        public static int FeUhPdyjCEFJ1zDCCV = 2131100072;

        public static int FqQ = 2131099851;

        public static int FsupBRpTgnxmb4AFMY = 2131100101;

        public static int FvyZK0rOdj5 = 2131099840;

        public static int GYbppnKv0wFrjo = 2131099835;

        public static int GeWgSTZJBDt = 2131099869;

        public static int GmkFpXnQWgzO6RafRX = 2131100037;

        public static int Gn5XWqjjmQlFaxE6srK4 = 2131099864;

        public static int GohcoOA_uRlNfmM7tATz = 2131099867;

        public static int GyJVKVJkdj = 2131099872;

        /**
         * 2131100184 is the largest value in this group. It stays far below the smallest value in
         * ShortResourceIds, 2131230989, which is what keeps the two ranges from overlapping. In
         * DrawableResourceIds the same name is 2131821010, which closes the fourteen-value run
         * described at DfLx3_mwibL.
         */
        public static int H7Sp8O3zGe29 = 2131100184;

        /**
         * HCl3_Zj5Mah exists here (2131100124), in StyleResourceIds (2131427572) and in
         * DrawableResourceIds (2131820974) only. LayoutResourceIds, StringResourceIds,
         * ColorResourceIds and ShortResourceIds have no field of that name. Code that moves a
         * reference from one group to another must check that the target group declares the name,
         * or the reference will fail to compile.
         */
        public static int HCl3_Zj5Mah = 2131100124;

        public static int HEc1 = 2131099744;

        public static int HZ7scIexw = 2131099799;

        public static int Hl4J = 2131099679;

        public static int HqAPIcJyukbbx = 2131099767;

        public static int Hxf = 2131099726;

        public static int I7McBnqKW8koxtyT4 = 2131099911;

        public static int I8ICs_gWz1Agrq58 = 2131099904;

        public static int IMlX8abPpfHYFJgf = 2131100127;

        public static int Ikm = 2131099812;

        public static int ImIfHW = 2131099773;

        public static int IyTqAM3 = 2131100145;

        public static int Izq2C4DJUfNr = 2131099738;

        public static int J2k4uoLjC4 = 2131099916;

        /**
         * JfMEi3gIfx is another name missing from LayoutResourceIds. It is 2131100130 here,
         * 2131427578 in StyleResourceIds and 2131820980 in DrawableResourceIds. So Layout is not a
         * superset of this group, and lookups cannot assume a name seen here also has a layout
         * entry.
         */
        public static int JfMEi3gIfx = 2131100130;

        public static int JvCIbv53sdWggt = 2131100048;

        public static int K9jXYA = 2131099903;

        public static int KYK7gj = 2131099914;

        public static int LVdmDqTPk4Tp = 2131099898;

        public static int Lj9dmH88zRUDvfqQ4kSi = 2131100044;

        public static int MQTdY = 2131100049;

        public static int Mw5Q5pmxXSGXx9GHX = 2131099910;

        public static int NB0wj2tHcGlphg7nHbrn = 2131100099;

        public static int NPEr3XsFjX1tU7Qff2oB = 2131099798;

        public static int NVYnOP1baXtJaI = 2131100026;

        public static int O9iGGkj = 2131100086;

        public static int OPK2rv0qembXpw43c = 2131100138;

        public static int OUUKD0I6HR5 = 2131100183;

        public static int OWUS0_J6VhHIC82MHj = 2131099700;

        public static int OfJioLD_VIW8lGs = 2131099753;

        public static int OlAGcsb16Vjslr = 2131099885;

        public static int P9OdDxGXDH6cd = 2131099833;

        public static int P9sjdLSLftChzJVsh5 = 2131099908;

        public static int PBhi = 2131099796;

        public static int POxTUUHuHLJMucErt = 2131099809;

        public static int PR = 2131100148;

        public static int Pf3_vSZhyWYU53a = 2131100113;

        public static int Q1_X = 2131099991;

        /**
         * Where Q4Juu sits next to EAa1gzW8g differs by group. Here it is 2131099682, right after
         * 2131099681. In ShortResourceIds it is 2131231085, 90 past EAa1gzW8g's 2131230995. In
         * ColorResourceIds it is 2131886580, 28 past 2131886552. In StyleResourceIds it is
         * 2131427339, three past 2131427336. In LayoutResourceIds, StringResourceIds and
         * DrawableResourceIds the two values are adjacent. Arithmetic between two names' values
         * therefore holds only within the one group where it was measured.
         */
        public static int Q4Juu = 2131099682;

        public static int QAtG2GCfBg4kz = 2131099770;

        public static int QIlEWimuf = 2131099870;

        /**
         * QP holds the smallest value in this group and starts eight consecutive values: QP
         * 2131099675, hLYe 2131099676, EF8kDpwMcYDncdy6dv 2131099677, ZzYzJ6HHkQ9uYSUV8
         * 2131099678, Hl4J 2131099679, sXMPxRsk3xL1Uq 2131099680, EAa1gzW8g 2131099681 and Q4Juu
         * 2131099682. These are the eight names that every one of the seven groups declares, and
         * they are the whole of ShortResourceIds.
         */
        public static int QP = 2131099675;

        public static int QUN9re4BulP8dq = 2131099810;

        public static int QWkICyxAjFH65QMUtW = 2131099692;

        public static int Q_8 = 2131099698;

        public static int R45qcQI8T = 2131100062;

        public static int REFfBs_ = 2131100085;

        public static int RKx30oQ = 2131099759;

        public static int RM5 = 2131099862;

        public static int RXd16uOHvxY5alVkZP = 2131099764;

        public static int RhmsY4nMQ98LpL9Of1h = 2131099758;

        public static int S09bli4R = 2131099699;

        public static int S6DH7 = 2131100097;

        public static int S6hOdf = 2131099740;

        public static int SHhyzg1AtjPHgPG4M = 2131099873;

        public static int SWXPG = 2131100057;

        public static int SYu58sePs0Vz8r = 2131099895;

        public static int SollUm4Q = 2131100080;

        public static int TdDWzVkvSe17TP69 = 2131099814;

        public static int TgxJDoSfdV1d = 2131099881;

        public static int TrBS = 2131100077;

        public static int TwULzKOissT1JZew = 2131100159;

        public static int UedcInLeh = 2131099902;

        public static int UucTB2Qichcihq = 2131100039;

        public static int UzcuOueBv = 2131100056;

        public static int V9JKB = 2131100087;

        public static int V9b8C7kIwbVi = 2131100043;

        public static int VJPdxxyfb = 2131099797;

        public static int VPfJN7pTuE0AM6DEo = 2131100108;

        public static int ViIvBdOywEuNg2ISlZf = 2131099771;

        public static int Vn = 2131100084;

        public static int W6PoCVNEox = 2131099734;

        public static int WAhvLicbiAxOdL4sa = 2131100144;

        public static int WHn7WDuFFxqJDkpW_u2 = 2131100154;

        public static int WSaC = 2131099886;

        public static int Wc7gYDfoWKhACKkFSHw = 2131099832;

        public static int WcnyaX8CI = 2131100155;

        public static int WoLvNo = 2131100125;

        public static int Wrw4 = 2131099742;

        public static int Xp = 2131099795;

        public static int YASHAI = 2131100046;

        public static int Yc9hAqdqgzmf7GQC = 2131100098;

        public static int YwMviXOyZF = 2131100143;

        public static int ZCWH = 2131099821;

        public static int ZFkLfwmq = 2131099837;

        public static int ZRNC08ht = 2131100045;

        public static int ZU8Yq98l = 2131099743;

        public static int ZUMokt9R4x = 2131099850;

        public static int ZUZTU_ZLk = 2131100140;

        public static int Z_r1JH4QI7wP9y_ = 2131099893;

        public static int Zk7ZEKkWDqKUFnaj2SZ = 2131099917;

        public static int ZzYzJ6HHkQ9uYSUV8 = 2131099678;

        public static int aD67UfZRzULWGrXo = 2131099913;

        public static int aWdApQc13DHQ = 2131100023;

        public static int al_nblL73Yto1CH = 2131100095;

        public static int auF7ntvnrN = 2131100075;

        public static int ayzlNS7UQUkZlZ9o = 2131100100;

        public static int b8otarit9d9Vd2I3pUi = 2131099746;

        public static int bVpZqzm = 2131099930;

        public static int bxxiIMwAf = 2131099846;

        public static int cRgErM25ahi = 2131100160;

        public static int ceu_nIaOTBv = 2131099792;

        public static int d1Wt9mWCL_JlQQjq = 2131099845;

        public static int d5pyBGYb = 2131100041;

        public static int ddsFSiax5amj9t = 2131099900;

        public static int diubY = 2131099896;

        public static int dpT = 2131099906;

        public static int drR6Q9XE_5wyJ1 = 2131100082;

        /**
         * dxr9jedVLhTk is 2131100123 here, 2131427571 in StyleResourceIds and 2131820973 in
         * DrawableResourceIds. In LayoutResourceIds it is 2131362812, the largest value in that
         * group. So a field near the top of one group's range can sit in the middle of another's.
         */
        public static int dxr9jedVLhTk = 2131100123;

        public static int e05cF7UyNDY7s4z4Hl = 2131100151;

        public static int eT7c5v3rUelW2T76Mmsw = 2131099849;

        public static int eVXU = 2131099843;

        public static int ehCJMMbnhJ6yN7wYFJg = 2131100146;

        public static int euuuDQwSuBbIyFaCtM = 2131099865;

        public static int f12o7r = 2131100182;

        public static int fAKeGUeZxAZQyjsNw = 2131099907;

        public static int fDnGs802eQC4bsDi = 2131099890;

        public static int fEIy33mZNt6O = 2131099892;

        public static int fIH = 2131100122;

        public static int fIj7RJu_BFuZ6T = 2131100117;

        public static int fNhcQ6whXze85t = 2131099691;

        public static int fXdGb3ASi5_g8 = 2131099866;

        public static int fzq2nt88kEqhsdn = 2131100079;

        public static int gG = 2131099879;

        public static int gTEeh0HXPz = 2131099735;

        /**
         * gfRqmtWHYjhy0un_ is declared here as 2131100139, in StyleResourceIds as 2131427580 and
         * in DrawableResourceIds as 2131820982. LayoutResourceIds does not declare it.
         */
        public static int gfRqmtWHYjhy0un_ = 2131100139;

        public static int gm0BPM2U_8wpNw_GsQ = 2131099883;

        public static int goNL9wl2QvoSbzWYCf9 = 2131100126;

        public static int gxE3 = 2131099993;

        public static int hClyrfBnJpLtPJpg90 = 2131100035;

        public static int hLYe = 2131099676;

        public static int hXIle = 2131099724;

        public static int hXs7YIqX2SkMRYuB1EPI = 2131099727;

        public static int hY9XvoDrZTQDiPW = 2131100180;

        public static int hctSgE = 2131099877;

        public static int i2BGeB9t2twKzqZ = 2131100047;

        public static int iSRc7WmfTP12ehdi = 2131100153;

        public static int il7XTFLummWABjFIM26 = 2131099791;

        public static int inJn_aWA = 2131099732;

        public static int j3rUX = 2131100025;

        public static int j5y487kWZJb1qL7 = 2131100157;

        public static int j6zAblcFfgK = 2131099766;

        public static int je2a24SErpyGSeKT = 2131100112;

        public static int kCBi5CYzb = 2131100161;

        public static int kGXH = 2131099868;

        public static int kKVNcAvQ3zUts = 2131100164;

        /**
         * kT2 is 2131099808 here, 2131362107 in LayoutResourceIds, 2131427393 in StyleResourceIds
         * and 2131820814 in DrawableResourceIds. In StringResourceIds it is 2131558639, the top of
         * that group's range. ColorResourceIds does not declare it.
         */
        public static int kT2 = 2131099808;

        public static int kW7BlNc5xX2tRZr = 2131099889;

        public static int kYb0LvQx = 2131100106;

        public static int kgw_GW29smTyn2UUkl = 2131099765;

        public static int kwOkOco8 = 2131099695;

        public static int lEoStOvcP8thaCR = 2131100083;

        public static int lkTnJZTBb1 = 2131100111;

        public static int ltNxacCs9FOwFYDp = 2131099844;

        public static int mM7CNAt7vMr = 2131099836;

        public static int mPMhIk6RE8y9Y5 = 2131099794;

        public static int mSwGiSZ6 = 2131100119;

        public static int mbA = 2131100059;

        public static int mdl0 = 2131099774;

        public static int moX9knW830 = 2131099768;

        public static int nDdSpyW = 2131100034;

        public static int nhj12bg7FX6raUno9b = 2131100061;

        public static int oUhjfTsUaHaqS = 2131099761;

        public static int oYSDIHZbsJV = 2131100071;

        public static int ogdyq6 = 2131100147;

        public static int oj810 = 2131100114;

        public static int ooBqCCqlmqRI = 2131099769;

        public static int p5NP2kmGik67 = 2131099813;

        public static int pII1YTc2XefB3_x6vL = 2131100091;

        public static int pKRvHwuB4JSOQH = 2131100038;

        public static int pOyILSylM = 2131099815;

        public static int ppMADG = 2131099816;

        public static int pqEeFB0z = 2131100128;

        public static int qA0WjzTReDyFxU3z = 2131099884;

        public static int qCTDlbYk8pEvW1YOZ9a = 2131099860;

        public static int qH8 = 2131099811;

        public static int qRDfHYHLo1i6EV = 2131100107;

        public static int qaXHJgXoSUFS8jZK5 = 2131100028;

        public static int qhonIp5N2tw5Ridi = 2131100152;

        public static int qr574MBcZfm = 2131100090;

        public static int qtWo4BCuXcNcg6 = 2131100129;

        public static int r0amk = 2131100076;

        public static int rCGT = 2131099842;

        public static int rJaQMf = 2131100029;

        public static int rYObnDPD3VPMAxIKKgB = 2131099733;

        public static int rf = 2131100036;

        public static int rkQ0p64 = 2131100074;

        public static int sViZnu = 2131099838;

        /**
         * sXMPxRsk3xL1Uq is one of the eight names present in every group. Its values are
         * 2131099680 here, 2131230994 in ShortResourceIds, 2131361841 in LayoutResourceIds,
         * 2131427335 in StyleResourceIds, 2131558585 in StringResourceIds, 2131820760 in
         * DrawableResourceIds and 2131886551 in ColorResourceIds. In each case it is the value
         * just below EAa1gzW8g's.
         */
        public static int sXMPxRsk3xL1Uq = 2131099680;

        public static int t2645kDsE7BVk = 2131100042;

        public static int tCbKtP4R = 2131099760;

        public static int tcMGxDxOVSMHoXXWWC = 2131099839;

        public static int teOa = 2131099992;

        public static int tuU = 2131099694;

        public static int u2JCRVolHho2PA00uNok = 2131100109;

        public static int uDMYP8vN0qQcz2Z = 2131099736;

        public static int ulUHQSbxRIujIyaudT = 2131099772;

        public static int utZcQydLSPV = 2131100120;

        public static int uurwhKlwtlq2k = 2131099861;

        public static int v07P4PFF55j88n8m = 2131100121;

        public static int vK17WuvrK_Fx1rj = 2131100181;

        public static int vSQiuZa = 2131100092;

        public static int wPbxZrZmBEsK9 = 2131100024;

        public static int wUfa_zHJhuXB90g = 2131099899;

        /**
         * wXM2QebA9BDYZBZiIt9D is 2131100156 here and 2131820995 in DrawableResourceIds. In
         * StyleResourceIds it is 2131427593, the largest value there. LayoutResourceIds has no
         * field of that name.
         */
        public static int wXM2QebA9BDYZBZiIt9D = 2131100156;

        public static int wybann8uGrbK8Ka5 = 2131099905;

        public static int x8k9fIs2n = 2131099897;

        public static int xtl3q6DbAo4UB = 2131099901;

        public static int xzryapdwMW3eQJ9hqQI = 2131099871;

        public static int y3Ti5e7gwJ7n8p = 2131099878;

        public static int yGkXTsBjrH7Ad4Snc2GF = 2131100094;

        public static int yJDvlgUGhZk = 2131100110;

        public static int yRGNiq = 2131100162;

        public static int yT7zCvu2sC0vD = 2131099915;

        public static int yt7O = 2131099891;

        public static int ywMOu_X2X1BhHME1xKf = 2131099912;

        public static int zDoo2a = 2131100118;

        public static int zI = 2131099863;

        public static int zU0891NPagIr0TgNR0P_ = 2131100073;

        public static int zUtuLnzvFmcQshK4WIJ9 = 2131099834;

        /**
         * zxL8KzhhP5LEPVJoaIt is the last field declared in this group, but its value, 2131100096,
         * is not the largest. The fields are listed by name, not by value, and the order of
         * declaration has no effect on lookup. The same name is 2131362718 in LayoutResourceIds,
         * 2131427546 in StyleResourceIds and 2131820950 in DrawableResourceIds.
         */
        public static int zxL8KzhhP5LEPVJoaIt = 2131100096;

        /**
         * The private empty constructor prevents instances of this group. Its fields are static,
         * so they are shared by every reader of this class in the same class loader, and an
         * instance would add nothing. The fields are assigned from their literals during class
         * initialization. The JVM's locking for class initialization makes those first values
         * visible to every thread that later reads them.
         */
        private GeneralResourceIds() {

        }
    }

    /**
     * The group has eight fields, each repeating a name that all seven groups declare. Reading any
     * one of them triggers this class's own static initialization. That does not initialize
     * GeneralResourceIds or any other sibling, because each nested class is initialized on its own
     * when one of its non-constant static fields is first read. Values run from 2131230989 to
     * 2131231085.
     */
    public static final class ShortResourceIds {
        /**
         * EAa1gzW8g ends the consecutive run in this group. QP 2131230989, hLYe 2131230990,
         * EF8kDpwMcYDncdy6dv 2131230991, ZzYzJ6HHkQ9uYSUV8 2131230992, Hl4J 2131230993,
         * sXMPxRsk3xL1Uq 2131230994 and EAa1gzW8g 2131230995 are seven adjacent values. They
         * follow the same name order as in GeneralResourceIds.
         */
        public static int EAa1gzW8g = 2131230995;

        public static int EF8kDpwMcYDncdy6dv = 2131230991;

        public static int Hl4J = 2131230993;

        /**
         * Q4Juu is the only field in this group outside the run 2131230989..2131230995. At
         * 2131231085 it is 90 above EAa1gzW8g, whereas in GeneralResourceIds the two are adjacent.
         * So the gap between two names cannot be carried over from one group to another.
         */
        public static int Q4Juu = 2131231085;

        /**
         * QP holds the lowest value here, 2131230989. The same name gives 2131099675 in
         * GeneralResourceIds and 2131361802 in LayoutResourceIds, so the number a caller gets
         * depends entirely on the group it names.
         */
        public static int QP = 2131230989;

        public static int ZzYzJ6HHkQ9uYSUV8 = 2131230992;

        public static int hLYe = 2131230990;

        public static int sXMPxRsk3xL1Uq = 2131230994;

        /**
         * The private empty constructor keeps this group from being instantiated, just as in the
         * other groups. All of its state is in the eight static fields, which are assigned once
         * during class initialization. Any code that can see them can also reassign them, because
         * none is final.
         */
        private ShortResourceIds() {

        }
    }

    /**
     * Values run from 2131361802 (QP) to 2131362812 (dxr9jedVLhTk). They all lie between the
     * ranges of ShortResourceIds and StyleResourceIds. Because the fields are not final they are
     * not constant expressions. They therefore cannot be used as case labels in a switch statement
     * or as annotation element values, and code that branches on them has to compare them with if
     * and equals tests.
     */
    public static final class LayoutResourceIds {
        public static int AMwbW = 2131362713;

        public static int AsHwB = 2131362263;

        public static int Aw = 2131362767;

        public static int Bo9hz3ZYVym = 2131361976;

        public static int BsvwfJVysHJBEHfa2 = 2131362589;

        public static int CG = 2131362637;

        public static int CP7ocCoAd5qHO15TRh = 2131362622;

        public static int Dzy4iP6sT = 2131361926;

        public static int E8F3Oy2bR2KlBXN4 = 2131362305;

        public static int EAACMmUkPlSKQa45ZJK = 2131362192;

        /**
         * Here EAa1gzW8g is 2131361869 and Q4Juu is 2131361870, an adjacent pair. Hl4J and
         * sXMPxRsk3xL1Uq also form an adjacent pair, at 2131361840 and 2131361841. So in this
         * group the eight shared names fall into separate clusters rather than a single run.
         */
        public static int EAa1gzW8g = 2131361869;

        public static int EBu_6tm2GXMKtc6PN = 2131362760;

        public static int EF8kDpwMcYDncdy6dv = 2131361805;

        public static int Eeu5jdr442 = 2131362670;

        public static int EujD5qdSatvf = 2131362586;

        public static int FBiNTWZolc_eiBjc7 = 2131362281;

        public static int FC = 2131362086;

        public static int FDqSJ8SdAafOXY3B = 2131362026;

        public static int SolvaTor = 2131361972;

        public static int FVij47JVyaH65NtfQ = 2131362010;

        public static int FeUhPdyjCEFJ1zDCCV = 2131362646;

        public static int FqQ = 2131362213;

        public static int FsupBRpTgnxmb4AFMY = 2131362725;

        public static int FvyZK0rOdj5 = 2131362188;

        public static int GYbppnKv0wFrjo = 2131362174;

        public static int GeWgSTZJBDt = 2131362243;

        public static int GmkFpXnQWgzO6RafRX = 2131362596;

        public static int Gn5XWqjjmQlFaxE6srK4 = 2131362237;

        public static int GohcoOA_uRlNfmM7tATz = 2131362241;

        public static int GyJVKVJkdj = 2131362251;

        public static int HEc1 = 2131362024;

        public static int HZ7scIexw = 2131362106;

        /**
         * Hl4J is 2131361840 here, 34 above ZzYzJ6HHkQ9uYSUV8's 2131361806. In GeneralResourceIds
         * and ShortResourceIds the two sit in adjacent slots. This shows that neighbouring values
         * in one group need not stay neighbours in another.
         */
        public static int Hl4J = 2131361840;

        public static int HqAPIcJyukbbx = 2131362039;

        public static int Hxf = 2131361978;

        public static int I7McBnqKW8koxtyT4 = 2131362513;

        public static int I8ICs_gWz1Agrq58 = 2131362506;

        public static int Ikm = 2131362111;

        public static int ImIfHW = 2131362053;

        public static int Izq2C4DJUfNr = 2131362011;

        public static int J2k4uoLjC4 = 2131362556;

        public static int JvCIbv53sdWggt = 2131362617;

        public static int K9jXYA = 2131362500;

        public static int KYK7gj = 2131362549;

        public static int LVdmDqTPk4Tp = 2131362311;

        public static int Lj9dmH88zRUDvfqQ4kSi = 2131362606;

        public static int MQTdY = 2131362618;

        public static int Mw5Q5pmxXSGXx9GHX = 2131362512;

        public static int NB0wj2tHcGlphg7nHbrn = 2131362723;

        public static int NPEr3XsFjX1tU7Qff2oB = 2131362102;

        public static int NVYnOP1baXtJaI = 2131362585;

        public static int O9iGGkj = 2131362687;

        public static int OWUS0_J6VhHIC82MHj = 2131361960;

        public static int OfJioLD_VIW8lGs = 2131362028;

        public static int OlAGcsb16Vjslr = 2131362286;

        public static int P9OdDxGXDH6cd = 2131362172;

        public static int P9sjdLSLftChzJVsh5 = 2131362511;

        public static int PBhi = 2131362100;

        public static int POxTUUHuHLJMucErt = 2131362108;

        public static int Pf3_vSZhyWYU53a = 2131362758;

        public static int Q1_X = 2131362568;

        public static int Q4Juu = 2131361870;

        public static int QAtG2GCfBg4kz = 2131362044;

        public static int QIlEWimuf = 2131362244;

        /**
         * QP is the smallest value in this group, 2131361802. The next shared name, hLYe, is
         * 2131361804, two above rather than one, and EF8kDpwMcYDncdy6dv and ZzYzJ6HHkQ9uYSUV8
         * follow at 2131361805 and 2131361806. Nothing in this group takes 2131361803.
         */
        public static int QP = 2131361802;

        public static int QUN9re4BulP8dq = 2131362109;

        public static int QWkICyxAjFH65QMUtW = 2131361925;

        public static int Q_8 = 2131361936;

        public static int R45qcQI8T = 2131362639;

        public static int REFfBs_ = 2131362685;

        public static int RKx30oQ = 2131362032;

        public static int RM5 = 2131362221;

        public static int RXd16uOHvxY5alVkZP = 2131362036;

        public static int RhmsY4nMQ98LpL9Of1h = 2131362031;

        public static int S09bli4R = 2131361957;

        public static int S6DH7 = 2131362720;

        public static int S6hOdf = 2131362014;

        public static int SHhyzg1AtjPHgPG4M = 2131362252;

        public static int SWXPG = 2131362621;

        public static int SYu58sePs0Vz8r = 2131362308;

        public static int SollUm4Q = 2131362677;

        public static int TdDWzVkvSe17TP69 = 2131362164;

        public static int TgxJDoSfdV1d = 2131362282;

        public static int TrBS = 2131362668;

        public static int UedcInLeh = 2131362317;

        public static int UucTB2Qichcihq = 2131362602;

        public static int UzcuOueBv = 2131362620;

        public static int V9JKB = 2131362697;

        public static int V9b8C7kIwbVi = 2131362605;

        public static int VJPdxxyfb = 2131362101;

        public static int VPfJN7pTuE0AM6DEo = 2131362745;

        public static int ViIvBdOywEuNg2ISlZf = 2131362045;

        public static int Vn = 2131362682;

        public static int W6PoCVNEox = 2131361994;

        public static int WSaC = 2131362287;

        public static int Wc7gYDfoWKhACKkFSHw = 2131362171;

        public static int Wrw4 = 2131362015;

        public static int Xp = 2131362095;

        public static int YASHAI = 2131362613;

        public static int Yc9hAqdqgzmf7GQC = 2131362722;

        public static int ZCWH = 2131362168;

        public static int ZFkLfwmq = 2131362179;

        public static int ZRNC08ht = 2131362608;

        public static int ZU8Yq98l = 2131362019;

        public static int ZUMokt9R4x = 2131362209;

        public static int Z_r1JH4QI7wP9y_ = 2131362298;

        public static int Zk7ZEKkWDqKUFnaj2SZ = 2131362558;

        public static int ZzYzJ6HHkQ9uYSUV8 = 2131361806;

        public static int aD67UfZRzULWGrXo = 2131362520;

        public static int aWdApQc13DHQ = 2131362574;

        public static int al_nblL73Yto1CH = 2131362716;

        public static int auF7ntvnrN = 2131362650;

        public static int ayzlNS7UQUkZlZ9o = 2131362724;

        public static int b8otarit9d9Vd2I3pUi = 2131362027;

        public static int bVpZqzm = 2131362560;

        public static int bxxiIMwAf = 2131362199;

        public static int ceu_nIaOTBv = 2131362082;

        public static int d1Wt9mWCL_JlQQjq = 2131362196;

        public static int d5pyBGYb = 2131362603;

        public static int ddsFSiax5amj9t = 2131362313;

        public static int diubY = 2131362309;

        public static int dpT = 2131362509;

        public static int drR6Q9XE_5wyJ1 = 2131362678;

        /**
         * dxr9jedVLhTk is the highest value in this group, 2131362812. The next highest are fIH at
         * 2131362809 and v07P4PFF55j88n8m at 2131362807, so the top of the range also has gaps.
         */
        public static int dxr9jedVLhTk = 2131362812;

        public static int eT7c5v3rUelW2T76Mmsw = 2131362207;

        public static int eVXU = 2131362194;

        public static int euuuDQwSuBbIyFaCtM = 2131362238;

        public static int fAKeGUeZxAZQyjsNw = 2131362510;

        public static int fDnGs802eQC4bsDi = 2131362291;

        public static int fEIy33mZNt6O = 2131362294;

        public static int fIH = 2131362809;

        public static int fIj7RJu_BFuZ6T = 2131362774;

        public static int fNhcQ6whXze85t = 2131361877;

        public static int fXdGb3ASi5_g8 = 2131362240;

        public static int fzq2nt88kEqhsdn = 2131362676;

        public static int gG = 2131362280;

        public static int gTEeh0HXPz = 2131362004;

        public static int gm0BPM2U_8wpNw_GsQ = 2131362283;

        public static int gxE3 = 2131362572;

        public static int hClyrfBnJpLtPJpg90 = 2131362594;

        public static int hLYe = 2131361804;

        public static int hXIle = 2131361973;

        public static int hXs7YIqX2SkMRYuB1EPI = 2131361980;

        public static int hctSgE = 2131362276;

        public static int i2BGeB9t2twKzqZ = 2131362616;

        public static int il7XTFLummWABjFIM26 = 2131362064;

        public static int inJn_aWA = 2131361984;

        public static int j3rUX = 2131362576;

        public static int j6zAblcFfgK = 2131362038;

        public static int je2a24SErpyGSeKT = 2131362749;

        public static int kGXH = 2131362242;

        public static int kT2 = 2131362107;

        public static int kW7BlNc5xX2tRZr = 2131362290;

        public static int kYb0LvQx = 2131362726;

        public static int kgw_GW29smTyn2UUkl = 2131362037;

        public static int kwOkOco8 = 2131361929;

        public static int lEoStOvcP8thaCR = 2131362680;

        public static int lkTnJZTBb1 = 2131362748;

        public static int ltNxacCs9FOwFYDp = 2131362195;

        public static int mM7CNAt7vMr = 2131362178;

        public static int mPMhIk6RE8y9Y5 = 2131362088;

        public static int mSwGiSZ6 = 2131362791;

        public static int mbA = 2131362625;

        public static int mdl0 = 2131362054;

        public static int moX9knW830 = 2131362040;

        public static int nDdSpyW = 2131362593;

        public static int nhj12bg7FX6raUno9b = 2131362638;

        public static int oUhjfTsUaHaqS = 2131362035;

        public static int oYSDIHZbsJV = 2131362642;

        public static int oj810 = 2131362759;

        public static int ooBqCCqlmqRI = 2131362041;

        public static int p5NP2kmGik67 = 2131362112;

        public static int pII1YTc2XefB3_x6vL = 2131362710;

        public static int pKRvHwuB4JSOQH = 2131362599;

        public static int pOyILSylM = 2131362165;

        public static int ppMADG = 2131362166;

        public static int qA0WjzTReDyFxU3z = 2131362285;

        public static int qCTDlbYk8pEvW1YOZ9a = 2131362214;

        public static int qH8 = 2131362110;

        public static int qRDfHYHLo1i6EV = 2131362728;

        public static int qaXHJgXoSUFS8jZK5 = 2131362587;

        public static int qr574MBcZfm = 2131362709;

        public static int r0amk = 2131362665;

        public static int rCGT = 2131362193;

        public static int rJaQMf = 2131362588;

        public static int rYObnDPD3VPMAxIKKgB = 2131361992;

        public static int rf = 2131362595;

        public static int rkQ0p64 = 2131362648;

        public static int sViZnu = 2131362180;

        public static int sXMPxRsk3xL1Uq = 2131361841;

        public static int t2645kDsE7BVk = 2131362604;

        public static int tCbKtP4R = 2131362033;

        public static int tcMGxDxOVSMHoXXWWC = 2131362187;

        public static int teOa = 2131362571;

        public static int tuU = 2131361928;

        public static int u2JCRVolHho2PA00uNok = 2131362746;

        public static int uDMYP8vN0qQcz2Z = 2131362005;

        public static int ulUHQSbxRIujIyaudT = 2131362051;

        public static int utZcQydLSPV = 2131362792;

        public static int uurwhKlwtlq2k = 2131362219;

        public static int v07P4PFF55j88n8m = 2131362807;

        public static int vSQiuZa = 2131362711;

        public static int wPbxZrZmBEsK9 = 2131362575;

        public static int wUfa_zHJhuXB90g = 2131362312;

        public static int wybann8uGrbK8Ka5 = 2131362508;

        public static int x8k9fIs2n = 2131362310;

        public static int xtl3q6DbAo4UB = 2131362315;

        public static int xzryapdwMW3eQJ9hqQI = 2131362250;

        public static int y3Ti5e7gwJ7n8p = 2131362277;

        public static int yGkXTsBjrH7Ad4Snc2GF = 2131362714;

        public static int yJDvlgUGhZk = 2131362747;

        public static int yT7zCvu2sC0vD = 2131362553;

        public static int yt7O = 2131362292;

        public static int ywMOu_X2X1BhHME1xKf = 2131362515;

        public static int zDoo2a = 2131362785;

        public static int zI = 2131362229;

        public static int zU0891NPagIr0TgNR0P_ = 2131362647;

        public static int zUtuLnzvFmcQshK4WIJ9 = 2131362173;

        /**
         * zxL8KzhhP5LEPVJoaIt is the last field declared in this group, with the value 2131362718.
         * Declaration order does not matter here, because every initializer is a plain literal
         * that depends on no other field.
         */
        public static int zxL8KzhhP5LEPVJoaIt = 2131362718;

        /**
         * The private empty constructor prevents instances, as in the other groups. Nothing in
         * this class depends on another group's fields, so it can be initialized and read without
         * any sibling being loaded.
         */
        private LayoutResourceIds() {

        }
    }

    /**
     * Values run from 2131427330 (QP) to 2131427593 (wXM2QebA9BDYZBZiIt9D). Every field is public,
     * static and not final, so any code can overwrite one, and later readers in the same class
     * loader see the new number. Such a write after class initialization carries no happens-before
     * edge. Other threads are guaranteed to see it only if the writer and readers synchronize in
     * some other way.
     */
    public static final class StyleResourceIds {
        public static int AMwbW = 2131427543;

        public static int AsHwB = 2131427438;

        public static int Aw = 2131427564;

        public static int Bo9hz3ZYVym = 2131427350;

        public static int BsvwfJVysHJBEHfa2 = 2131427501;

        public static int CG = 2131427521;

        public static int CP7ocCoAd5qHO15TRh = 2131427519;

        public static int Dzy4iP6sT = 2131427342;

        public static int E8F3Oy2bR2KlBXN4 = 2131427453;

        public static int EAACMmUkPlSKQa45ZJK = 2131427412;

        public static int EAa1gzW8g = 2131427336;

        public static int EBu_6tm2GXMKtc6PN = 2131427563;

        public static int EF8kDpwMcYDncdy6dv = 2131427332;

        public static int Eeu5jdr442 = 2131427531;

        public static int EujD5qdSatvf = 2131427498;

        public static int FBiNTWZolc_eiBjc7 = 2131427442;

        public static int FC = 2131427386;

        public static int FDqSJ8SdAafOXY3B = 2131427365;

        public static int SolvaTor = 2131427348;

        public static int FVij47JVyaH65NtfQ = 2131427359;

        public static int FeUhPdyjCEFJ1zDCCV = 2131427525;

        public static int FqQ = 2131427422;

        public static int FsupBRpTgnxmb4AFMY = 2131427551;

        public static int FvyZK0rOdj5 = 2131427411;

        public static int GYbppnKv0wFrjo = 2131427406;

        public static int GeWgSTZJBDt = 2131427433;

        public static int GmkFpXnQWgzO6RafRX = 2131427505;

        public static int Gn5XWqjjmQlFaxE6srK4 = 2131427427;

        public static int GohcoOA_uRlNfmM7tATz = 2131427431;

        public static int GyJVKVJkdj = 2131427436;

        /**
         * HCl3_Zj5Mah is 2131427572 in this group. It is among the names shared with
         * GeneralResourceIds and DrawableResourceIds but not with LayoutResourceIds, so this group
         * is not a copy of the layout one with new numbers.
         */
        public static int HCl3_Zj5Mah = 2131427572;

        public static int HEc1 = 2131427364;

        public static int HZ7scIexw = 2131427392;

        public static int Hl4J = 2131427334;

        public static int HqAPIcJyukbbx = 2131427376;

        public static int Hxf = 2131427351;

        public static int I7McBnqKW8koxtyT4 = 2131427483;

        public static int I8ICs_gWz1Agrq58 = 2131427463;

        public static int IMlX8abPpfHYFJgf = 2131427575;

        public static int Ikm = 2131427397;

        public static int ImIfHW = 2131427382;

        public static int IyTqAM3 = 2131427584;

        public static int Izq2C4DJUfNr = 2131427360;

        public static int J2k4uoLjC4 = 2131427488;

        public static int JfMEi3gIfx = 2131427578;

        public static int JvCIbv53sdWggt = 2131427515;

        public static int K9jXYA = 2131427462;

        public static int KYK7gj = 2131427486;

        public static int LVdmDqTPk4Tp = 2131427457;

        public static int Lj9dmH88zRUDvfqQ4kSi = 2131427511;

        public static int MQTdY = 2131427516;

        public static int Mw5Q5pmxXSGXx9GHX = 2131427482;

        public static int NB0wj2tHcGlphg7nHbrn = 2131427549;

        public static int NPEr3XsFjX1tU7Qff2oB = 2131427391;

        public static int NVYnOP1baXtJaI = 2131427497;

        public static int O9iGGkj = 2131427538;

        public static int OPK2rv0qembXpw43c = 2131427579;

        public static int OWUS0_J6VhHIC82MHj = 2131427347;

        public static int OfJioLD_VIW8lGs = 2131427367;

        public static int OlAGcsb16Vjslr = 2131427446;

        public static int P9OdDxGXDH6cd = 2131427404;

        public static int P9sjdLSLftChzJVsh5 = 2131427481;

        public static int PBhi = 2131427389;

        public static int POxTUUHuHLJMucErt = 2131427394;

        public static int PR = 2131427587;

        public static int Pf3_vSZhyWYU53a = 2131427560;

        public static int Q1_X = 2131427491;

        public static int Q4Juu = 2131427339;

        public static int QAtG2GCfBg4kz = 2131427379;

        public static int QIlEWimuf = 2131427434;

        /**
         * QP starts a run here: QP 2131427330, hLYe 2131427331, EF8kDpwMcYDncdy6dv 2131427332,
         * ZzYzJ6HHkQ9uYSUV8 2131427333, Hl4J 2131427334, sXMPxRsk3xL1Uq 2131427335 and EAa1gzW8g
         * 2131427336. Q4Juu comes three later, at 2131427339. The slots 2131427337 and 2131427338
         * go to QWkICyxAjFH65QMUtW and Dzy4iP6sT.
         */
        public static int QP = 2131427330;

        public static int QUN9re4BulP8dq = 2131427395;

        public static int QWkICyxAjFH65QMUtW = 2131427341;

        public static int Q_8 = 2131427345;

        public static int R45qcQI8T = 2131427523;

        public static int REFfBs_ = 2131427537;

        public static int RKx30oQ = 2131427369;

        public static int RM5 = 2131427425;

        public static int RXd16uOHvxY5alVkZP = 2131427372;

        public static int RhmsY4nMQ98LpL9Of1h = 2131427368;

        public static int S09bli4R = 2131427346;

        public static int S6DH7 = 2131427547;

        public static int S6hOdf = 2131427361;

        public static int SHhyzg1AtjPHgPG4M = 2131427437;

        public static int SWXPG = 2131427518;

        public static int SYu58sePs0Vz8r = 2131427454;

        public static int SollUm4Q = 2131427533;

        public static int TdDWzVkvSe17TP69 = 2131427399;

        public static int TgxJDoSfdV1d = 2131427443;

        public static int TrBS = 2131427530;

        public static int UedcInLeh = 2131427461;

        public static int UucTB2Qichcihq = 2131427507;

        public static int UzcuOueBv = 2131427517;

        public static int V9JKB = 2131427539;

        public static int V9b8C7kIwbVi = 2131427510;

        public static int VJPdxxyfb = 2131427390;

        public static int VPfJN7pTuE0AM6DEo = 2131427555;

        public static int ViIvBdOywEuNg2ISlZf = 2131427380;

        public static int Vn = 2131427536;

        public static int W6PoCVNEox = 2131427356;

        public static int WAhvLicbiAxOdL4sa = 2131427583;

        public static int WHn7WDuFFxqJDkpW_u2 = 2131427591;

        public static int WSaC = 2131427447;

        public static int Wc7gYDfoWKhACKkFSHw = 2131427403;

        public static int WcnyaX8CI = 2131427592;

        public static int WoLvNo = 2131427573;

        public static int Wrw4 = 2131427362;

        public static int Xp = 2131427388;

        public static int YASHAI = 2131427513;

        public static int Yc9hAqdqgzmf7GQC = 2131427548;

        public static int YwMviXOyZF = 2131427582;

        public static int ZCWH = 2131427402;

        public static int ZFkLfwmq = 2131427408;

        public static int ZRNC08ht = 2131427512;

        public static int ZU8Yq98l = 2131427363;

        public static int ZUMokt9R4x = 2131427421;

        public static int ZUZTU_ZLk = 2131427581;

        public static int Z_r1JH4QI7wP9y_ = 2131427452;

        public static int Zk7ZEKkWDqKUFnaj2SZ = 2131427489;

        public static int ZzYzJ6HHkQ9uYSUV8 = 2131427333;

        public static int aD67UfZRzULWGrXo = 2131427485;

        public static int aWdApQc13DHQ = 2131427494;

        public static int al_nblL73Yto1CH = 2131427545;

        public static int auF7ntvnrN = 2131427528;

        public static int ayzlNS7UQUkZlZ9o = 2131427550;

        public static int b8otarit9d9Vd2I3pUi = 2131427366;

        public static int bVpZqzm = 2131427490;

        public static int bxxiIMwAf = 2131427417;

        public static int ceu_nIaOTBv = 2131427385;

        public static int d1Wt9mWCL_JlQQjq = 2131427416;

        public static int d5pyBGYb = 2131427508;

        public static int ddsFSiax5amj9t = 2131427459;

        public static int diubY = 2131427455;

        public static int dpT = 2131427465;

        public static int drR6Q9XE_5wyJ1 = 2131427534;

        public static int dxr9jedVLhTk = 2131427571;

        public static int e05cF7UyNDY7s4z4Hl = 2131427588;

        public static int eT7c5v3rUelW2T76Mmsw = 2131427418;

        public static int eVXU = 2131427414;

        public static int ehCJMMbnhJ6yN7wYFJg = 2131427585;

        public static int euuuDQwSuBbIyFaCtM = 2131427428;

        public static int fAKeGUeZxAZQyjsNw = 2131427480;

        public static int fDnGs802eQC4bsDi = 2131427449;

        public static int fEIy33mZNt6O = 2131427451;

        public static int fIH = 2131427570;

        public static int fIj7RJu_BFuZ6T = 2131427565;

        public static int fNhcQ6whXze85t = 2131427340;

        public static int fXdGb3ASi5_g8 = 2131427429;

        public static int fzq2nt88kEqhsdn = 2131427532;

        public static int gG = 2131427441;

        public static int gTEeh0HXPz = 2131427357;

        public static int gfRqmtWHYjhy0un_ = 2131427580;

        public static int gm0BPM2U_8wpNw_GsQ = 2131427444;

        public static int goNL9wl2QvoSbzWYCf9 = 2131427574;

        public static int gxE3 = 2131427493;

        public static int hClyrfBnJpLtPJpg90 = 2131427503;

        public static int hLYe = 2131427331;

        public static int hXIle = 2131427349;

        public static int hXs7YIqX2SkMRYuB1EPI = 2131427352;

        public static int hctSgE = 2131427439;

        public static int i2BGeB9t2twKzqZ = 2131427514;

        public static int iSRc7WmfTP12ehdi = 2131427590;

        public static int il7XTFLummWABjFIM26 = 2131427384;

        public static int inJn_aWA = 2131427353;

        public static int j3rUX = 2131427496;

        public static int j6zAblcFfgK = 2131427375;

        public static int je2a24SErpyGSeKT = 2131427559;

        public static int kGXH = 2131427432;

        public static int kT2 = 2131427393;

        public static int kW7BlNc5xX2tRZr = 2131427448;

        public static int kYb0LvQx = 2131427553;

        public static int kgw_GW29smTyn2UUkl = 2131427373;

        public static int kwOkOco8 = 2131427344;

        public static int lEoStOvcP8thaCR = 2131427535;

        public static int lkTnJZTBb1 = 2131427558;

        public static int ltNxacCs9FOwFYDp = 2131427415;

        public static int mM7CNAt7vMr = 2131427407;

        public static int mPMhIk6RE8y9Y5 = 2131427387;

        public static int mSwGiSZ6 = 2131427567;

        public static int mbA = 2131427520;

        public static int mdl0 = 2131427383;

        public static int moX9knW830 = 2131427377;

        public static int nDdSpyW = 2131427502;

        public static int nhj12bg7FX6raUno9b = 2131427522;

        public static int oUhjfTsUaHaqS = 2131427371;

        public static int oYSDIHZbsJV = 2131427524;

        public static int ogdyq6 = 2131427586;

        public static int oj810 = 2131427562;

        public static int ooBqCCqlmqRI = 2131427378;

        public static int p5NP2kmGik67 = 2131427398;

        public static int pII1YTc2XefB3_x6vL = 2131427541;

        public static int pKRvHwuB4JSOQH = 2131427506;

        public static int pOyILSylM = 2131427400;

        public static int ppMADG = 2131427401;

        public static int pqEeFB0z = 2131427576;

        public static int qA0WjzTReDyFxU3z = 2131427445;

        public static int qCTDlbYk8pEvW1YOZ9a = 2131427423;

        public static int qH8 = 2131427396;

        public static int qRDfHYHLo1i6EV = 2131427554;

        public static int qaXHJgXoSUFS8jZK5 = 2131427499;

        public static int qhonIp5N2tw5Ridi = 2131427589;

        public static int qr574MBcZfm = 2131427540;

        public static int qtWo4BCuXcNcg6 = 2131427577;

        public static int r0amk = 2131427529;

        public static int rCGT = 2131427413;

        public static int rJaQMf = 2131427500;

        public static int rYObnDPD3VPMAxIKKgB = 2131427354;

        public static int rf = 2131427504;

        public static int rkQ0p64 = 2131427527;

        public static int sViZnu = 2131427409;

        public static int sXMPxRsk3xL1Uq = 2131427335;

        public static int t2645kDsE7BVk = 2131427509;

        public static int tCbKtP4R = 2131427370;

        public static int tcMGxDxOVSMHoXXWWC = 2131427410;

        public static int teOa = 2131427492;

        public static int tuU = 2131427343;

        public static int u2JCRVolHho2PA00uNok = 2131427556;

        public static int uDMYP8vN0qQcz2Z = 2131427358;

        public static int ulUHQSbxRIujIyaudT = 2131427381;

        public static int utZcQydLSPV = 2131427568;

        public static int uurwhKlwtlq2k = 2131427424;

        public static int v07P4PFF55j88n8m = 2131427569;

        public static int vSQiuZa = 2131427542;

        public static int wPbxZrZmBEsK9 = 2131427495;

        public static int wUfa_zHJhuXB90g = 2131427458;

        /**
         * At 2131427593, wXM2QebA9BDYZBZiIt9D is the largest value in this group. It is still well
         * below 2131558580, the smallest value in StringResourceIds, so the two ranges stay apart.
         */
        public static int wXM2QebA9BDYZBZiIt9D = 2131427593;

        public static int wybann8uGrbK8Ka5 = 2131427464;

        public static int x8k9fIs2n = 2131427456;

        public static int xtl3q6DbAo4UB = 2131427460;

        public static int xzryapdwMW3eQJ9hqQI = 2131427435;

        public static int y3Ti5e7gwJ7n8p = 2131427440;

        public static int yGkXTsBjrH7Ad4Snc2GF = 2131427544;

        public static int yJDvlgUGhZk = 2131427557;

        public static int yT7zCvu2sC0vD = 2131427487;

        public static int yt7O = 2131427450;

        public static int ywMOu_X2X1BhHME1xKf = 2131427484;

        public static int zDoo2a = 2131427566;

        public static int zI = 2131427426;

        public static int zU0891NPagIr0TgNR0P_ = 2131427526;

        public static int zUtuLnzvFmcQshK4WIJ9 = 2131427405;

        public static int zxL8KzhhP5LEPVJoaIt = 2131427546;

        /**
         * The private empty constructor prevents instances of this group. Its fields carry the
         * whole of its data and are assigned on the first read of any of them.
         */
        private StyleResourceIds() {

        }
    }

    /**
     * The group has sixty fields, and their sixty values are exactly 2131558580 through
     * 2131558639, each used once. The range has no gaps, unlike the other groups. A new entry
     * given the next free number would be 2131558640, and that number falls below
     * DrawableResourceIds' smallest value, 2131820632, so the ranges would still not overlap.
     */
    public static final class StringResourceIds {
        public static int Bo9hz3ZYVym = 2131558598;

        public static int Dzy4iP6sT = 2131558590;

        public static int EAa1gzW8g = 2131558586;

        public static int EF8kDpwMcYDncdy6dv = 2131558582;

        public static int FC = 2131558632;

        public static int FDqSJ8SdAafOXY3B = 2131558612;

        /**
         * SolvaTor is 2131558596 in this group. It is declared between fields whose names start
         * with F, but lookup is by name, so its position has no effect on the value a caller
         * reads.
         */
        public static int SolvaTor = 2131558596;

        public static int FVij47JVyaH65NtfQ = 2131558606;

        public static int HEc1 = 2131558611;

        public static int HZ7scIexw = 2131558638;

        public static int Hl4J = 2131558584;

        public static int HqAPIcJyukbbx = 2131558622;

        public static int Hxf = 2131558599;

        public static int ImIfHW = 2131558628;

        public static int Izq2C4DJUfNr = 2131558607;

        public static int NPEr3XsFjX1tU7Qff2oB = 2131558637;

        public static int OWUS0_J6VhHIC82MHj = 2131558595;

        public static int OfJioLD_VIW8lGs = 2131558614;

        public static int PBhi = 2131558635;

        public static int Q4Juu = 2131558587;

        public static int QAtG2GCfBg4kz = 2131558625;

        /**
         * QP is the smallest value in this group, 2131558580. The other seven shared names follow
         * in the same order as in GeneralResourceIds: hLYe 2131558581, EF8kDpwMcYDncdy6dv
         * 2131558582, ZzYzJ6HHkQ9uYSUV8 2131558583, Hl4J 2131558584, sXMPxRsk3xL1Uq 2131558585,
         * EAa1gzW8g 2131558586 and Q4Juu 2131558587.
         */
        public static int QP = 2131558580;

        public static int QWkICyxAjFH65QMUtW = 2131558589;

        public static int Q_8 = 2131558593;

        public static int RKx30oQ = 2131558616;

        public static int RXd16uOHvxY5alVkZP = 2131558619;

        public static int RhmsY4nMQ98LpL9Of1h = 2131558615;

        public static int S09bli4R = 2131558594;

        public static int S6hOdf = 2131558608;

        public static int VJPdxxyfb = 2131558636;

        public static int ViIvBdOywEuNg2ISlZf = 2131558626;

        public static int W6PoCVNEox = 2131558603;

        public static int Wrw4 = 2131558609;

        public static int Xp = 2131558634;

        public static int ZU8Yq98l = 2131558610;

        public static int ZzYzJ6HHkQ9uYSUV8 = 2131558583;

        public static int b8otarit9d9Vd2I3pUi = 2131558613;

        public static int ceu_nIaOTBv = 2131558631;

        public static int fNhcQ6whXze85t = 2131558588;

        public static int gTEeh0HXPz = 2131558604;

        public static int hLYe = 2131558581;

        public static int hXIle = 2131558597;

        public static int hXs7YIqX2SkMRYuB1EPI = 2131558600;

        public static int il7XTFLummWABjFIM26 = 2131558630;

        public static int inJn_aWA = 2131558601;

        public static int j6zAblcFfgK = 2131558621;

        /**
         * kT2 holds 2131558639, the top of this group's gap-free range. No field here takes a
         * larger number.
         */
        public static int kT2 = 2131558639;

        public static int kgw_GW29smTyn2UUkl = 2131558620;

        public static int kwOkOco8 = 2131558592;

        public static int mPMhIk6RE8y9Y5 = 2131558633;

        public static int mdl0 = 2131558629;

        public static int moX9knW830 = 2131558623;

        public static int oUhjfTsUaHaqS = 2131558618;

        public static int ooBqCCqlmqRI = 2131558624;

        public static int rYObnDPD3VPMAxIKKgB = 2131558602;

        public static int sXMPxRsk3xL1Uq = 2131558585;

        public static int tCbKtP4R = 2131558617;

        public static int tuU = 2131558591;

        public static int uDMYP8vN0qQcz2Z = 2131558605;

        /**
         * ulUHQSbxRIujIyaudT is the last field declared in this group, with the value 2131558627.
         * Like zxL8KzhhP5LEPVJoaIt in other groups, it is last by name, not by value.
         */
        public static int ulUHQSbxRIujIyaudT = 2131558627;

        /**
         * The private empty constructor prevents instances of this group. Reading any of its sixty
         * fields initializes the class once, and no other group's data is involved.
         */
        private StringResourceIds() {

        }
    }

    /**
     * Values run from 2131820632 (QP) to 2131821434 (e5tNIfN3x). This group declares many names
     * that no other group has, for example A7J62xY3U. So its field set is neither a copy nor a
     * subset of GeneralResourceIds. Every value here, like every value in the other groups, is
     * positive and below Integer.MAX_VALUE, 2147483647, so each literal fits an int exactly.
     */
    public static final class DrawableResourceIds {
        /**
         * A7J62xY3U, at 2131821362, is one of the names declared only in this group. Referring to
         * it through any other nested class would not compile.
         */
        public static int A7J62xY3U = 2131821362;

        public static int A8J5TtJB = 2131821317;

        public static int ADKKR1QFIVIqJDTSYs = 2131821213;

        public static int AMwbW = 2131820947;

        public static int AajAD00srDPApPPkl8F = 2131821087;

        public static int AfCkqHWxsx8 = 2131821088;

        public static int Ak = 2131821019;

        public static int AsHwB = 2131820856;

        public static int AsPII1kLMb712Vk = 2131821294;

        public static int AtcxRnqM7CiZX = 2131821190;

        public static int Aw = 2131820966;

        public static int AzdLb2u475SaaLP = 2131821207;

        public static int AzxGsR = 2131821255;

        public static int B0dHJqVVO6yD2myDO6 = 2131821023;

        /**
         * B5EIQ2qGTJOW5, at 2131820997, starts the fourteen-value run 2131820997..2131821010
         * shared in the same name order with GeneralResourceIds. There, those names are split into
         * two runs of seven, at 2131100158..2131100164 and 2131100178..2131100184.
         */
        public static int B5EIQ2qGTJOW5 = 2131820997;

        public static int BL6ne1ph = 2131821162;

        public static int BNB9 = 2131821173;

        public static int BYvUiXPhYufb = 2131821289;

        public static int BnbKCjA0yZK = 2131821418;

        public static int Bo9hz3ZYVym = 2131820773;

        public static int BsMZMDzKL = 2131821002;

        public static int BsvwfJVysHJBEHfa2 = 2131820905;

        public static int C0AzGNojo09H9Qs8K9 = 2131821347;

        public static int C2fy1N7Ixc0PB = 2131821315;

        public static int C6U_IJE_HMCoIHz = 2131821387;

        public static int CCGuvvhQFQGhHlc5xd = 2131821382;

        public static int CG = 2131820925;

        public static int CGu_l9pK = 2131821279;

        public static int CMe9qVdTCVKydS8Nk = 2131821211;

        public static int CP7ocCoAd5qHO15TRh = 2131820923;

        public static int CQnk = 2131821291;

        public static int CdyY_frmXguok1Yaz = 2131821334;

        public static int DXGajCQmvvqo = 2131821157;

        public static int DaVvb1JQ7wzd93crTMAd = 2131821072;

        /**
         * DfLx3_mwibL is 2131821004 here. It follows kKVNcAvQ3zUts at 2131821003 with no gap,
         * whereas in GeneralResourceIds 13 numbers separate the two: 2131100164 and 2131100178.
         */
        public static int DfLx3_mwibL = 2131821004;

        public static int DzHzANDIp = 2131821187;

        public static int Dzy4iP6sT = 2131820765;

        public static int E0KJuQ46qz91dE6_A = 2131821119;

        public static int E4urNFeRkIt = 2131821201;

        public static int E8F3Oy2bR2KlBXN4 = 2131820871;

        public static int E96 = 2131821303;

        public static int EAACMmUkPlSKQa45ZJK = 2131820833;

        public static int EAa1gzW8g = 2131820761;

        public static int EBu_6tm2GXMKtc6PN = 2131820965;

        public static int EF8kDpwMcYDncdy6dv = 2131820757;

        public static int EHrtJHl0gMODNa3vj = 2131821276;

        public static int ETORJxdi4HVN07hW = 2131821296;

        public static int Eeu5jdr442 = 2131820935;

        public static int EujD5qdSatvf = 2131820902;

        public static int EwT9CnvhaoObInjEmB = 2131821017;

        public static int F1eDQJKXhd34 = 2131821131;

        public static int F1jEHwlfc = 2131821232;

        public static int F8HpY = 2131821005;

        public static int FBiNTWZolc_eiBjc7 = 2131820860;

        public static int FC = 2131820807;

        public static int FDqSJ8SdAafOXY3B = 2131820787;

        public static int FHkcs = 2131821368;

        public static int FNd2JWGychNTB = 2131821301;

        public static int SolvaTor = 2131820771;

        public static int FVij47JVyaH65NtfQ = 2131820781;

        public static int FeUhPdyjCEFJ1zDCCV = 2131820929;

        public static int Fi4wSHKqoI3n7OB = 2131821043;

        public static int FqQ = 2131820841;

        public static int Fs = 2131821168;

        public static int FsupBRpTgnxmb4AFMY = 2131820955;

        public static int FvyZK0rOdj5 = 2131820832;

        public static int FwlabKrdy86z = 2131821037;

        public static int G4uIVLlXT = 2131821085;

        public static int G5kL5tMSzZBT3 = 2131821324;

        public static int GDDA6wMNO = 2131821081;

        public static int GF_ZZ4bDd0dz4k = 2131821349;

        public static int GLbmGDhKhE = 2131821155;

        public static int GYJBtPozpql = 2131821309;

        public static int GYbppnKv0wFrjo = 2131820827;

        public static int Galn2 = 2131821212;

        public static int GeWgSTZJBDt = 2131820851;

        public static int GgRDmXA7I5t_w = 2131821108;

        public static int Gk = 2131821244;

        public static int GmkFpXnQWgzO6RafRX = 2131820909;

        public static int Gn5XWqjjmQlFaxE6srK4 = 2131820846;

        public static int GohcoOA_uRlNfmM7tATz = 2131820849;

        public static int GyJVKVJkdj = 2131820854;

        public static int H7Hg9G19chM421 = 2131821202;

        public static int H7Sp8O3zGe29 = 2131821010;

        public static int HCl3_Zj5Mah = 2131820974;

        public static int HCtkvB5gtTvmf_ = 2131821227;

        public static int HEc1 = 2131820786;

        public static int HFdQQlrQDdAmm6UOnMbE = 2131821061;

        public static int HTH = 2131821342;

        public static int HU0OTW_OkJGyVs7QR_ = 2131821073;

        public static int HZ7scIexw = 2131820813;

        public static int Hl4J = 2131820759;

        public static int HqAPIcJyukbbx = 2131820797;

        public static int HwYkZXbzQQ4Muw8lFU = 2131821310;

        public static int Hxf = 2131820774;

        public static int I6diW0WQEwfOwGSI = 2131821060;

        public static int I6t = 2131821366;

        public static int I7McBnqKW8koxtyT4 = 2131820887;

        public static int I8ICs_gWz1Agrq58 = 2131820881;

        public static int I8afFRwTOq01748gK2 = 2131821288;

        public static int I9mv = 2131821299;

        public static int ICE = 2131821011;

        public static int IEFuYfs = 2131821091;

        public static int IMlX8abPpfHYFJgf = 2131820977;

        public static int IOekXi4NPHHU_ZHYCWP = 2131821376;

        public static int IVPkFLwS0dsGI15kE = 2131821012;

        public static int IWhYiZI5hMk5i = 2131821028;

        public static int I_7FZ2w = 2131821183;

        public static int Ibu = 2131821423;

        public static int IiqxBQ1Crs = 2131821356;

        public static int Ikm = 2131820818;

        public static int Im = 2131821295;

        public static int ImIfHW = 2131820803;

        public static int IyTqAM3 = 2131820986;

        public static int Izq2C4DJUfNr = 2131820782;

        public static int J2k4uoLjC4 = 2131820892;

        public static int J5xeYSm5C21tCqYOBa2s = 2131821136;

        public static int J6gXBthfgrjQ = 2131821350;

        public static int JGzhLmyG4CbIKZypsQCB = 2131821300;

        public static int JLCEYQPCjdp = 2131821095;

        public static int JfMEi3gIfx = 2131820980;

        public static int JvCIbv53sdWggt = 2131820919;

        public static int K4 = 2131821113;

        public static int K9jXYA = 2131820880;

        public static int KG4SkY4K_dsKN3I = 2131821123;

        public static int KIFv5XqIX = 2131821224;

        public static int KJqB0OX = 2131821427;

        public static int KYK7gj = 2131820890;

        public static int KZCjGFwuSK = 2131821177;

        public static int KaAr0 = 2131821404;

        public static int KaXjd5eH0OyNsL_1iLb = 2131821340;

        public static int Ke5QJVdyUBLJOD3uFj = 2131821316;

        public static int Ko0EY7NRXyGOi = 2131821339;

        public static int Kp = 2131821369;

        public static int KsAmd2V = 2131821290;

        public static int KzGcGzaN2GeNLe3A1p = 2131821245;

        public static int L11h1PrdWQq = 2131821163;

        public static int L9F = 2131821210;

        public static int LAxb2rSZRDn9ykSSlG = 2131821270;

        public static int LE26i9 = 2131821333;

        public static int LVdmDqTPk4Tp = 2131820875;

        public static int Lj9dmH88zRUDvfqQ4kSi = 2131820915;

        public static int LpNCCnNm0p = 2131821024;

        public static int LrIoWxtxm0 = 2131821357;

        public static int LwasLIqnGlJwd = 2131821375;

        public static int Ly4wCdsRb = 2131821228;

        public static int LzyPdcJ8y4a3mu9DF0AB = 2131821086;

        public static int MIEN6s = 2131821354;

        public static int MK = 2131821068;

        public static int MQTdY = 2131820920;

        public static int MYHN = 2131821124;

        public static int MeFj = 2131821323;

        public static int Mw5Q5pmxXSGXx9GHX = 2131820886;

        public static int Mxt = 2131821241;

        public static int N4CWEQpXEzzayF6Osv = 2131821416;

        public static int N6C7EyPN_AAC4f = 2131821412;

        public static int N7M0R8UyX64goj = 2131821280;

        public static int NB0wj2tHcGlphg7nHbrn = 2131820953;

        public static int NDbP0A = 2131821154;

        public static int NNlkOZArLeyd4zO49hHP = 2131821208;

        public static int NPEr3XsFjX1tU7Qff2oB = 2131820812;

        public static int NVYnOP1baXtJaI = 2131820901;

        public static int NXM80b3LC9CSSA85aO = 2131821050;

        public static int NYO = 2131821204;

        public static int NnN4BHw = 2131821381;

        public static int NoDB4Bl = 2131821142;

        public static int O9TnjhwDLbHh = 2131821415;

        public static int O9iGGkj = 2131820942;

        public static int OCP36OP = 2131821158;

        public static int OCtgZ4 = 2131821121;

        public static int OH1vongeSXLYan = 2131821284;

        public static int ONZA = 2131821302;

        public static int OPK2rv0qembXpw43c = 2131820981;

        public static int OUUKD0I6HR5 = 2131821009;

        public static int OWUS0_J6VhHIC82MHj = 2131820770;

        public static int OfJioLD_VIW8lGs = 2131820789;

        public static int OlAGcsb16Vjslr = 2131820864;

        public static int OnpqmniE8zR13YQ = 2131821066;

        public static int OxEYgRu0agB4 = 2131821082;

        public static int P9OdDxGXDH6cd = 2131820825;

        public static int P9sjdLSLftChzJVsh5 = 2131820885;

        public static int PBhi = 2131820810;

        public static int PHHimbVSx8u = 2131821384;

        public static int POxTUUHuHLJMucErt = 2131820815;

        public static int PQtiAzqHLqJAgJKxesNj = 2131821431;

        public static int PR = 2131820989;

        public static int PR9OjZWIkkGDlK = 2131821070;

        public static int Pf3_vSZhyWYU53a = 2131820963;

        public static int PuhanuBG32KdaZF2u = 2131821433;

        public static int Q1_X = 2131820895;

        public static int Q1gPszljoaaaex7x2kn = 2131821112;

        public static int Q4Juu = 2131820762;

        public static int QAtG2GCfBg4kz = 2131820800;

        public static int QIlEWimuf = 2131820852;

        public static int QJmwYtIhbjior9Y = 2131821261;

        /**
         * QP, at 2131820632, is the lowest value in this group. It is 124 below hLYe at
         * 2131820756, the next shared name. In every other group QP sits within two of hLYe, so no
         * fixed offset links QP to the other shared names.
         */
        public static int QP = 2131820632;

        public static int QPJsoRfJZ = 2131821209;

        public static int QTYGs = 2131821417;

        public static int QUN9re4BulP8dq = 2131820816;

        public static int QWkICyxAjFH65QMUtW = 2131820764;

        public static int Q_8 = 2131820768;

        public static int Qb = 2131821116;

        public static int QkdeOTK4S = 2131821062;

        public static int QkuJVPY0aiSQodPSqSY = 2131821259;

        public static int QqaBG3eF19TVxH = 2131821410;

        public static int Qr550AfcWvi = 2131821367;

        public static int QxIEzCgD_gXsu6o0N = 2131821159;

        public static int R45qcQI8T = 2131820927;

        public static int R4TzRa = 2131821293;

        public static int R7a5c_Aw2iv = 2131821406;

        public static int R7sQQ = 2131821122;

        public static int RB9WRtyqsv_ITpDSXa = 2131821041;

        public static int RCtpL3DTUXO = 2131821305;

        public static int REFfBs_ = 2131820941;

        public static int RKx30oQ = 2131820791;

        public static int RM5 = 2131820844;

        public static int RQV = 2131821422;

        public static int RQhxmh9 = 2131821341;

        public static int RUWdhlzfBfh9vG3Q = 2131821430;

        public static int RXd16uOHvxY5alVkZP = 2131820794;

        public static int RcyaS4B0tf = 2131821169;

        public static int Rfjyfs = 2131821343;

        public static int RhmsY4nMQ98LpL9Of1h = 2131820790;

        public static int Rnk = 2131821114;

        public static int Rv = 2131821364;

        public static int RwJM0JPJ_Ne0R = 2131821197;

        public static int S09bli4R = 2131820769;

        public static int S65RfKjFg61ePxGVvu = 2131821151;

        public static int S6DH7 = 2131820951;

        public static int S6hOdf = 2131820783;

        public static int SAQ9bqM_zF2lkVk4Bd1K = 2131821084;

        public static int SBxe9n41Hs = 2131821285;

        public static int SHhyzg1AtjPHgPG4M = 2131820855;

        public static int SL2LMRVCy = 2131821386;

        public static int SWXPG = 2131820922;

        public static int SYu58sePs0Vz8r = 2131820872;

        public static int SollUm4Q = 2131820937;

        public static int SrFg5GRz1jMX = 2131821425;

        public static int TKHIKPktzFtEAQdQqylg = 2131821144;

        public static int TRbIDnUKdz8g_e = 2131821262;

        public static int TdDWzVkvSe17TP69 = 2131820820;

        public static int TgxJDoSfdV1d = 2131820861;

        public static int TrBS = 2131820934;

        public static int TuGGSc = 2131821258;

        public static int TwULzKOissT1JZew = 2131820998;

        public static int UDq5OIUpcEfxXQuyDN = 2131821117;

        public static int UE1D = 2131821134;

        public static int UFMymXUywhhrLrlthD = 2131821115;

        public static int UQD2v2_qVBYRy = 2131821025;

        public static int URqTc = 2131821248;

        public static int UedcInLeh = 2131820879;

        public static int UjLeB_ = 2131821196;

        public static int Ut25wPeK_QYPYjg2 = 2131821240;

        public static int UucTB2Qichcihq = 2131820911;

        public static int Uwd_fZ_WdUo4N = 2131821351;

        public static int UzcuOueBv = 2131820921;

        public static int V4xC_0 = 2131821363;

        public static int V9JKB = 2131820943;

        public static int V9b8C7kIwbVi = 2131820914;

        public static int VDS = 2131821147;

        public static int VGwtq8u2mRQknSsWr8 = 2131821250;

        public static int VJPdxxyfb = 2131820811;

        public static int VPfJN7pTuE0AM6DEo = 2131820958;

        public static int VQ7XLLe = 2131821237;

        public static int VU = 2131821089;

        public static int VUi215RkmGScE5x3bOj = 2131821137;

        public static int VXUwaF9Wk8WC9_2US = 2131821174;

        public static int VZp33uAK7_ = 2131821226;

        public static int V_k7U0voRQEbx6 = 2131821314;

        public static int Va = 2131821141;

        public static int VfnHKWrF4bCXPp3kc_ = 2131821392;

        public static int ViIvBdOywEuNg2ISlZf = 2131820801;

        public static int Vn = 2131820940;

        public static int VoyE8aiYk1FsPyqZh = 2131821022;

        public static int VtjmJ095ms71VDK = 2131821160;

        public static int VtsL6bs4fP = 2131821287;

        public static int W16WiInc2tb7js = 2131821238;

        public static int W6PoCVNEox = 2131820778;

        public static int WAhvLicbiAxOdL4sa = 2131820985;

        public static int WCW3 = 2131821078;

        public static int WFqMQ7bzW1j = 2131821188;

        public static int WHn7WDuFFxqJDkpW_u2 = 2131820993;

        public static int WIn3AKwjRAcrLeGXnyGv = 2131821161;

        public static int WQA = 2131821133;

        public static int WSaC = 2131820865;

        public static int Wc7gYDfoWKhACKkFSHw = 2131820824;

        public static int WcQMdwKJ = 2131821165;

        public static int WcnyaX8CI = 2131820994;

        public static int Wd5pZeLvGw = 2131821327;

        public static int WmPu = 2131821377;

        public static int WoLvNo = 2131820975;

        public static int Wq = 2131821389;

        public static int Wrw4 = 2131820784;

        public static int X0_RJc6Rsx5PLZeER = 2131821140;

        public static int X4bAdz9q = 2131821424;

        public static int X8f6Ma2KP_OYpi = 2131821132;

        public static int XEY0qzY9watMwc = 2131821390;

        public static int XNJCY2MIUx2I8Pwj3 = 2131821146;

        public static int Xp = 2131820809;

        public static int XqfCOkTzl = 2131821033;

        public static int Xqoke5nxF_S5CbUWJP = 2131821120;

        public static int Y58q52Y_dcpr5qQ9Wo = 2131821049;

        public static int YASHAI = 2131820917;

        public static int YBZbAoqBoFD7aZ9Gt_ = 2131821156;

        public static int YDnIIliko1shDe = 2131821371;

        public static int YS8aQ114 = 2131821235;

        public static int YXfcfo4ji = 2131821180;

        public static int Yc9hAqdqgzmf7GQC = 2131820952;

        public static int YiWsT5_T7_q_TvJw = 2131821359;

        public static int Yn = 2131821047;

        public static int YvLq = 2131821268;

        public static int YwMviXOyZF = 2131820984;

        public static int Z2ZpscHDruY_4 = 2131821251;

        public static int ZAFjQO6z0iAh = 2131821203;

        public static int ZCPlf9EPM7Y = 2131821320;

        public static int ZCWH = 2131820823;

        public static int ZCv_l0aEvI6 = 2131821063;

        public static int ZFkLfwmq = 2131820829;

        public static int ZFvYBxbX0Bh_IWbfqjZ = 2131821269;

        public static int ZG2jju9458 = 2131821419;

        public static int ZRNC08ht = 2131820916;

        public static int ZTDb8OPjJMIuPZ = 2131821391;

        public static int ZTnT6bjzHpOnBGabx6 = 2131821206;

        public static int ZU8Yq98l = 2131820785;

        public static int ZUMokt9R4x = 2131820840;

        public static int ZUZTU_ZLk = 2131820983;

        public static int Z_r1JH4QI7wP9y_ = 2131820870;

        public static int ZcOzv6tuoHCaQcm0UCP8 = 2131821045;

        public static int Zk7ZEKkWDqKUFnaj2SZ = 2131820893;

        public static int Zn3O7l0yHDRb2J = 2131821098;

        public static int Zw8E03Cf = 2131821051;

        public static int ZzYzJ6HHkQ9uYSUV8 = 2131820758;

        public static int a0lO0m3q4407VN = 2131821056;

        public static int a7 = 2131821129;

        public static int aBTrg5L4iuDpw7Ai = 2131821318;

        public static int aD67UfZRzULWGrXo = 2131820889;

        public static int aQj76G7m8lSdfZ76g2 = 2131821164;

        public static int aWdApQc13DHQ = 2131820898;

        public static int aihZQbFwYauhb = 2131821352;

        public static int al_nblL73Yto1CH = 2131820949;

        public static int aruMYBl9eqmYBFGUX = 2131821230;

        public static int au3TqhdZq = 2131821096;

        public static int auF7ntvnrN = 2131820932;

        public static int ayzlNS7UQUkZlZ9o = 2131820954;

        public static int b35 = 2131821399;

        public static int b8otarit9d9Vd2I3pUi = 2131820788;

        public static int bA8Jz = 2131821106;

        public static int bHGNgiZ = 2131821153;

        public static int bJbiUCGKckH = 2131821272;

        public static int bO49sWMIaS5I = 2131821306;

        public static int bSqQ9tZ6daly1K26wms = 2131821058;

        public static int bTtlRiOA6 = 2131821199;

        public static int bVCuyJEdVSU91 = 2131821214;

        public static int bVpZqzm = 2131820894;

        public static int bj = 2131821148;

        public static int blkU6dsfm2pykwj6zMHY = 2131821319;

        public static int bnU = 2131821059;

        public static int bsZxLPlp82ASA9nG8 = 2131821263;

        public static int bxxiIMwAf = 2131820838;

        public static int c4cR8 = 2131821172;

        public static int c8fu0kG1ZwK = 2131821249;

        public static int cBEUTyh1M = 2131821414;

        public static int cDO_1GR8vPx = 2131821215;

        public static int cGDzcG6I96K0kRQSo = 2131821222;

        public static int cRgErM25ahi = 2131820999;

        public static int ceu_nIaOTBv = 2131820806;

        public static int cj48KSRZ = 2131821048;

        public static int d00su2_iy = 2131821218;

        public static int d1Wt9mWCL_JlQQjq = 2131820837;

        public static int d5pyBGYb = 2131820912;

        public static int d7HkQc5GMpxL2tOpkde = 2131821429;

        public static int dAzZMV3qbnxvA_ = 2131821149;

        public static int dGhBy = 2131821029;

        public static int dIJa0OY = 2131821100;

        public static int dVgVT888_kox = 2131821421;

        public static int dW2fNMfP = 2131821336;

        public static int ddsFSiax5amj9t = 2131820877;

        public static int diubY = 2131820873;

        public static int dpT = 2131820883;

        public static int drR6Q9XE_5wyJ1 = 2131820938;

        public static int dxr9jedVLhTk = 2131820973;

        public static int e05cF7UyNDY7s4z4Hl = 2131820990;

        /**
         * e5tNIfN3x holds 2131821434, the largest value in this group. The next largest are
         * PuhanuBG32KdaZF2u at 2131821433 and m5rdSadWMe2_tPcZ at 2131821432.
         */
        public static int e5tNIfN3x = 2131821434;

        public static int eDQ4j9F1c = 2131821264;

        public static int eP3WAS9U6g8hbMhFQ = 2131821281;

        public static int eQuq6eXxr3RJY18MoS2 = 2131821373;

        public static int eT7c5v3rUelW2T76Mmsw = 2131820839;

        public static int eVXU = 2131820835;

        public static int ehCJMMbnhJ6yN7wYFJg = 2131820987;

        public static int emx3Y = 2131821216;

        public static int euuuDQwSuBbIyFaCtM = 2131820847;

        public static int evRm = 2131821271;

        public static int f12o7r = 2131821008;

        public static int fAKeGUeZxAZQyjsNw = 2131820884;

        public static int fAhkHQOH_Ha1HQ = 2131821397;

        public static int fDnGs802eQC4bsDi = 2131820867;

        public static int fEIy33mZNt6O = 2131820869;

        public static int fIH = 2131820972;

        public static int fIj7RJu_BFuZ6T = 2131820967;

        public static int fNhcQ6whXze85t = 2131820763;

        public static int fXdGb3ASi5_g8 = 2131820848;

        public static int fY9KK_Y254mYnWHNSXG = 2131821171;

        public static int fgregpU = 2131821103;

        public static int fu1D = 2131821277;

        public static int fzq2nt88kEqhsdn = 2131820936;

        public static int gDBt0OJg = 2131821378;

        public static int gG = 2131820859;

        public static int gNM4 = 2131821231;

        public static int gS9w = 2131821307;

        public static int gTEeh0HXPz = 2131820779;

        public static int gVEmgz3YT4 = 2131821409;

        public static int gdesclfsSHHa0bebWI = 2131821192;

        public static int gfRqmtWHYjhy0un_ = 2131820982;

        public static int giUuoesHwTv4 = 2131821195;

        public static int glO1f8gJU75t = 2131821128;

        public static int gloTvvYxenkqqtTCrqk = 2131821200;

        public static int gm0BPM2U_8wpNw_GsQ = 2131820862;

        public static int goNL9wl2QvoSbzWYCf9 = 2131820976;

        public static int gqlETpr9 = 2131821194;

        public static int guzs = 2131821413;

        public static int gwgf1JIE3OqK7SlD = 2131821223;

        public static int gxE3 = 2131820897;

        public static int gz6s2E0pFrJQzYxx = 2131821105;

        public static int h2D_9UQs = 2131821234;

        public static int h6YbWCZSa4MMc0gxG750 = 2131821257;

        public static int h8LqJR7wecovocDHZmS = 2131821052;

        public static int hClyrfBnJpLtPJpg90 = 2131820907;

        public static int hE = 2131821344;

        public static int hFe8 = 2131821090;

        /**
         * hLYe starts a run of seven consecutive values in this group: hLYe 2131820756,
         * EF8kDpwMcYDncdy6dv 2131820757, ZzYzJ6HHkQ9uYSUV8 2131820758, Hl4J 2131820759,
         * sXMPxRsk3xL1Uq 2131820760, EAa1gzW8g 2131820761 and Q4Juu 2131820762. QP is the one
         * shared name that lies outside it.
         */
        public static int hLYe = 2131820756;

        public static int hXIle = 2131820772;

        public static int hXs7YIqX2SkMRYuB1EPI = 2131820775;

        public static int hY9XvoDrZTQDiPW = 2131821006;

        public static int h_Q1jxyY9PNMN1pR = 2131821246;

        public static int hciI2_7ni7 = 2131821321;

        public static int hctSgE = 2131820857;

        public static int hh6uqNj6Xl = 2131821126;

        public static int hjyn57iMrdknqiD = 2131821013;

        public static int i1i7SSDASwKfLz = 2131821170;

        public static int i2BGeB9t2twKzqZ = 2131820918;

        public static int i76sATadz = 2131821348;

        public static int iEv_lANM4yaj9h44EO = 2131821355;

        public static int iSRc7WmfTP12ehdi = 2131820992;

        public static int igGWmlhQDDAs1laf4E = 2131821145;

        public static int ij2bKLq76EUXDY = 2131821139;

        public static int ikdAwTqscGYfT1Ly = 2131821428;

        public static int ikmJoVSC = 2131821094;

        public static int il7XTFLummWABjFIM26 = 2131820805;

        public static int inJn_aWA = 2131820776;

        public static int iyMaZjxZ07B6k16vOI1 = 2131821181;

        public static int j3rUX = 2131820900;

        public static int j5y487kWZJb1qL7 = 2131820996;

        public static int j6zAblcFfgK = 2131820796;

        public static int jD_W = 2131821191;

        public static int jI4VxFg1cXsA = 2131821030;

        public static int jJHQcyh = 2131821275;

        public static int jM1IxpcHkMZImnpt5Bd = 2131821266;

        public static int jPTsdKLEtQBo_ = 2131821031;

        public static int jSW4qRxheeGack57RM = 2131821405;

        public static int j_FnSSPvJs2IIWGeIN = 2131821193;

        public static int je2a24SErpyGSeKT = 2131820962;

        public static int jgBLM = 2131821329;

        public static int jotioc8ahb5WZ9YBs = 2131821298;

        public static int jp8KYC06dwnjlQR = 2131821338;

        public static int jrUydguy = 2131821189;

        public static int juT_5jn_PjSC_8O_2FY = 2131821239;

        public static int k15aIgTY1 = 2131821167;

        public static int k5iCia = 2131821379;

        public static int k6yva0F9B4 = 2131821278;

        public static int k6z = 2131821252;

        public static int k8 = 2131821396;

        public static int kCBi5CYzb = 2131821000;

        public static int kGXH = 2131820850;

        public static int kInL3Qa2cfXDfE9 = 2131821016;

        public static int kKVNcAvQ3zUts = 2131821003;

        public static int kOpVQcMLviWDxG = 2131821032;

        public static int kPfMlRZSWLCjw = 2131821104;

        public static int kT2 = 2131820814;

        public static int kW7BlNc5xX2tRZr = 2131820866;

        public static int kYb0LvQx = 2131820956;

        public static int kdGM = 2131821411;

        public static int kdYr = 2131821111;

        public static int kgw_GW29smTyn2UUkl = 2131820795;

        public static int kjoo1HBk8OIa9QzF = 2131821260;

        public static int kpojulm_yYj0kqgK = 2131821326;

        public static int kr8XVCILJ = 2131821325;

        public static int kwOkOco8 = 2131820767;

        public static int kxDxWWx4ulhZeACnzur4 = 2131821039;

        public static int l9cY5 = 2131821044;

        public static int lBeeIF8HjIVj = 2131821179;

        public static int lEoStOvcP8thaCR = 2131820939;

        public static int lK90OdGhhSBdQuA99 = 2131821401;

        public static int lLWqQSi00hWYN = 2131821071;

        public static int lOzZH8pTySQahvWoJ = 2131821036;

        public static int lQ4CRw0y91 = 2131821398;

        public static int lTw8 = 2131821273;

        public static int lU = 2131821075;

        public static int lkTnJZTBb1 = 2131820961;

        public static int ltNxacCs9FOwFYDp = 2131820836;

        public static int m4JVJJB7tsLd = 2131821127;

        public static int m5ZTsFfio = 2131821265;

        public static int m5rdSadWMe2_tPcZ = 2131821432;

        public static int m6B = 2131821233;

        public static int m6hEqr9DBUctR = 2131821360;

        public static int mM7CNAt7vMr = 2131820828;

        public static int mPMhIk6RE8y9Y5 = 2131820808;

        public static int mSwGiSZ6 = 2131820969;

        public static int mU3lQZs0G = 2131821292;

        public static int mW47ZXHqvMjy = 2131821118;

        public static int mbA = 2131820924;

        public static int mdl0 = 2131820804;

        public static int meD7u = 2131821403;

        public static int moX9knW830 = 2131820798;

        public static int mve1kZ = 2131821042;

        public static int myjbfPku = 2131821178;

        public static int n6RG = 2131821420;

        public static int nDdSpyW = 2131820906;

        public static int nHhcjih9Pz = 2131821102;

        public static int nNnXscknLZ = 2131821220;

        public static int neBMP7RKheSK = 2131821346;

        public static int nhj12bg7FX6raUno9b = 2131820926;

        public static int nlDFhXRUEh5FDh = 2131821322;

        public static int o0 = 2131821395;

        public static int o0JYbQtv3FCS_kpDd = 2131821297;

        public static int oHExxHgTq3I72Glvd09 = 2131821150;

        public static int oIfDEpumyG = 2131821125;

        public static int oL1wgd3 = 2131821040;

        public static int oMD_NBmBcTgA = 2131821110;

        public static int oUhjfTsUaHaqS = 2131820793;

        public static int oYSDIHZbsJV = 2131820928;

        public static int ogdyq6 = 2131820988;

        public static int oj810 = 2131820964;

        public static int onTk = 2131821076;

        public static int ooBqCCqlmqRI = 2131820799;

        public static int osZjaQQQM8sry = 2131821130;

        public static int ouKwMOdYSfe = 2131821182;

        public static int p5NP2kmGik67 = 2131820819;

        public static int pII1YTc2XefB3_x6vL = 2131820945;

        public static int pKRvHwuB4JSOQH = 2131820910;

        public static int pNldo0MnL = 2131821069;

        public static int pOyILSylM = 2131820821;

        public static int pRLMrdwFF_iXfNSXY3 = 2131821217;

        public static int pRdq6fpXyOuR = 2131821185;

        public static int pjI1cAjHGwXwvzTaO04 = 2131821331;

        public static int ppMADG = 2131820822;

        public static int pqEeFB0z = 2131820978;

        public static int pwXnMs8xmKcMlPWtdfs = 2131821247;

        public static int q0W5vm0gFObZeDtPr8Lg = 2131821092;

        public static int q5ASqu5T5N8_B = 2131821394;

        public static int qA0WjzTReDyFxU3z = 2131820863;

        public static int qCTDlbYk8pEvW1YOZ9a = 2131820842;

        public static int qDSisyBkvJxmG61q = 2131821337;

        public static int qH8 = 2131820817;

        public static int qRDfHYHLo1i6EV = 2131820957;

        public static int qW7Qlnp8_x = 2131821138;

        public static int qYMyG5GQ = 2131821014;

        public static int qaXHJgXoSUFS8jZK5 = 2131820903;

        public static int qhonIp5N2tw5Ridi = 2131820991;

        public static int qpPicAlQVcfVCf3pGmY = 2131821152;

        public static int qpRv = 2131821286;

        public static int qr574MBcZfm = 2131820944;

        public static int qsB_SbPmb0vK = 2131821274;

        public static int qtLWa6yWtngnj = 2131821313;

        public static int qtWo4BCuXcNcg6 = 2131820979;

        public static int r0UbC2bT = 2131821055;

        public static int r0amk = 2131820933;

        public static int r5tTc3iHA = 2131821021;

        public static int rCGT = 2131820834;

        public static int rGDxztqO6fGz = 2131821020;

        public static int rJaI1hqCnEhe8_yQIsI = 2131821225;

        public static int rJaQMf = 2131820904;

        public static int rOs3TiBzyohmZUCP1id = 2131821330;

        public static int rPGypJ = 2131821038;

        public static int rS1JggTLk6i = 2131821053;

        public static int rYObnDPD3VPMAxIKKgB = 2131820777;

        public static int rf = 2131820908;

        public static int rgu4Jw = 2131821109;

        public static int rkQ0p64 = 2131820931;

        public static int rrzsF_N6az4kr1 = 2131821175;

        public static int s2TkPH4bZ1xg9ZkZ1baA = 2131821166;

        public static int s2n = 2131821205;

        public static int sDbO0A4lK0hR = 2131821312;

        public static int sG7XbymYe = 2131821372;

        public static int sQbs = 2131821383;

        public static int sReDLTNyPjvJE = 2131821057;

        public static int sViZnu = 2131820830;

        public static int sXMPxRsk3xL1Uq = 2131820760;

        public static int sw8QNbzear0MQNoK = 2131821304;

        public static int t2645kDsE7BVk = 2131820913;

        public static int tBFaJcIwe6klYUs2MSK9 = 2131821065;

        public static int tCbKtP4R = 2131820792;

        public static int tFysozJaS = 2131821077;

        public static int tIave = 2131821027;

        public static int tPyI4NgnlIb = 2131821067;

        public static int tcMGxDxOVSMHoXXWWC = 2131820831;

        public static int tdDvLMnIyxJQzbz = 2131821388;

        public static int teOa = 2131820896;

        public static int trWea = 2131821267;

        public static int tuU = 2131820766;

        public static int u2JCRVolHho2PA00uNok = 2131820959;

        public static int u3E = 2131821054;

        public static int u3G = 2131821099;

        public static int uDMYP8vN0qQcz2Z = 2131820780;

        public static int uPECujuT33 = 2131821256;

        public static int uZMwVuElL8a24W_h35D = 2131821328;

        public static int uc6E = 2131821186;

        public static int ulUHQSbxRIujIyaudT = 2131820802;

        public static int usSBk8n9wjWlQ = 2131821236;

        public static int utZcQydLSPV = 2131820970;

        public static int uurwhKlwtlq2k = 2131820843;

        public static int uwotsJYjFjkzfEUaqxC = 2131821385;

        public static int uy3Bka = 2131821282;

        public static int uzP7Aftbpa3L8b = 2131821079;

        public static int v07P4PFF55j88n8m = 2131820971;

        public static int v30wOK = 2131821035;

        public static int vA4pT54e = 2131821400;

        public static int vAQ9GQWA_izIBNu = 2131821345;

        public static int vAcFuINjppM5ov2s = 2131821353;

        public static int vHk = 2131821402;

        public static int vInPLkUdzc0gJro = 2131821018;

        public static int vK17WuvrK_Fx1rj = 2131821007;

        public static int vSQiuZa = 2131820946;

        public static int vSp1hnXq3t = 2131821361;

        public static int vWS8kL = 2131821176;

        public static int vkYA = 2131821311;

        public static int vr2PzGjV7IEw0M = 2131821034;

        public static int w0y2LVlb6y = 2131821407;

        public static int w846oQFpPoRaSqTU = 2131821083;

        public static int wGT8INvwZwelAQjz8 = 2131821046;

        public static int wH8JilY = 2131821365;

        public static int wJl3nqmYY5K0t = 2131821426;

        public static int wPbxZrZmBEsK9 = 2131820899;

        public static int wUCEHpUSLOufEsG_G = 2131821283;

        public static int wUWZAJ8hrPAQI = 2131821135;

        public static int wUfa_zHJhuXB90g = 2131820876;

        public static int wXM2QebA9BDYZBZiIt9D = 2131820995;

        public static int wiq = 2131821064;

        public static int wrxI = 2131821080;

        public static int wybann8uGrbK8Ka5 = 2131820882;

        public static int x1QfPuhqJWZG = 2131821221;

        public static int x2D4Wwq_eQ = 2131821335;

        public static int x8k9fIs2n = 2131820874;

        public static int xODdv1uFx5IKLqiUiB = 2131821393;

        public static int xPkrMi9EnChIgf5AxjZ = 2131821198;

        public static int xS = 2131821093;

        public static int xUPbXoIQ = 2131821219;

        public static int xtl3q6DbAo4UB = 2131820878;

        public static int xuzDcb = 2131821143;

        public static int xzryapdwMW3eQJ9hqQI = 2131820853;

        public static int y3Ti5e7gwJ7n8p = 2131820858;

        public static int y6JXnlJEQNOTmE = 2131821253;

        public static int yGkXTsBjrH7Ad4Snc2GF = 2131820948;

        public static int yJDvlgUGhZk = 2131820960;

        public static int yLugD = 2131821358;

        public static int yPAjqV4cEmmd9 = 2131821184;

        public static int yRGNiq = 2131821001;

        public static int yT7zCvu2sC0vD = 2131820891;

        public static int yTHHSwsB468k = 2131821097;

        public static int yYV = 2131821015;

        public static int yZ4ofgKHAU5ujd8D = 2131821374;

        public static int yZ6rU6TR3YAUC7YLCzCQ = 2131821229;

        public static int ydDOo = 2131821242;

        public static int yt7O = 2131820868;

        public static int ywMOu_X2X1BhHME1xKf = 2131820888;

        public static int z63QFQQXRfsHfRRRh4 = 2131821380;

        public static int zBbIKkypJdsRy = 2131821026;

        public static int zDoo2a = 2131820968;

        public static int zEc = 2131821101;

        public static int zI = 2131820845;

        public static int zKNcV49 = 2131821074;

        public static int zM0N4ZFQNzntiZ = 2131821308;

        public static int zSr3JYbRy = 2131821243;

        public static int zU0891NPagIr0TgNR0P_ = 2131820930;

        public static int zUtuLnzvFmcQshK4WIJ9 = 2131820826;

        public static int zX = 2131821370;

        public static int zc = 2131821107;

        public static int zjP3wwSiSJFYgWyl = 2131821408;

        public static int zkrsTHwV = 2131821254;

        public static int zxL8KzhhP5LEPVJoaIt = 2131820950;

        /**
         * zyONf is the last field declared in this group, with the value 2131821332. It falls
         * inside the range rather than at either end.
         */
        public static int zyONf = 2131821332;

        /**
         * The private empty constructor prevents instances of this group. Because this is the
         * largest group, loading it assigns the most fields, but only when one of them is first
         * read.
         */
        private DrawableResourceIds() {

        }
    }

    /**
     * The group has forty-six fields, ranging from 2131886546 (QP) to 2131886624 (QAtG2GCfBg4kz).
     * Seven of them fill 2131886546..2131886552, and the rest lie in 2131886580..2131886624, with
     * some gaps such as 2131886585. Nothing takes 2131886553 through 2131886579. Every value is
     * above DrawableResourceIds' largest, 2131821434, so the ranges stay apart.
     */
    public static final class ColorResourceIds {
        /**
         * Bo9hz3ZYVym is 2131886592 here. It is one of the names declared in six groups: it is
         * 2131099725 in GeneralResourceIds, 2131361976 in LayoutResourceIds, 2131427350 in
         * StyleResourceIds, 2131558598 in StringResourceIds and 2131820773 in DrawableResourceIds.
         * ShortResourceIds does not declare it.
         */
        public static int Bo9hz3ZYVym = 2131886592;

        public static int Dzy4iP6sT = 2131886583;

        public static int EAa1gzW8g = 2131886552;

        public static int EF8kDpwMcYDncdy6dv = 2131886548;

        public static int FDqSJ8SdAafOXY3B = 2131886611;

        public static int SolvaTor = 2131886590;

        public static int FVij47JVyaH65NtfQ = 2131886604;

        public static int HEc1 = 2131886610;

        public static int Hl4J = 2131886550;

        public static int HqAPIcJyukbbx = 2131886621;

        public static int Hxf = 2131886593;

        public static int Izq2C4DJUfNr = 2131886606;

        public static int OWUS0_J6VhHIC82MHj = 2131886589;

        public static int OfJioLD_VIW8lGs = 2131886613;

        /**
         * Q4Juu is 2131886580, the lowest value in the upper block. It is 28 above EAa1gzW8g at
         * 2131886552, the top of the lower block, so it is the one shared name that sits apart
         * from the other seven in this group.
         */
        public static int Q4Juu = 2131886580;

        public static int QAtG2GCfBg4kz = 2131886624;

        /**
         * QP is the smallest value here, 2131886546. hLYe 2131886547, EF8kDpwMcYDncdy6dv
         * 2131886548, ZzYzJ6HHkQ9uYSUV8 2131886549, Hl4J 2131886550, sXMPxRsk3xL1Uq 2131886551 and
         * EAa1gzW8g 2131886552 follow it in the same order as in GeneralResourceIds.
         */
        public static int QP = 2131886546;

        public static int QWkICyxAjFH65QMUtW = 2131886582;

        public static int Q_8 = 2131886587;

        public static int RKx30oQ = 2131886615;

        public static int RXd16uOHvxY5alVkZP = 2131886618;

        public static int RhmsY4nMQ98LpL9Of1h = 2131886614;

        public static int S09bli4R = 2131886588;

        public static int S6hOdf = 2131886607;

        public static int W6PoCVNEox = 2131886597;

        public static int Wrw4 = 2131886608;

        public static int ZU8Yq98l = 2131886609;

        public static int ZzYzJ6HHkQ9uYSUV8 = 2131886549;

        public static int b8otarit9d9Vd2I3pUi = 2131886612;

        public static int fNhcQ6whXze85t = 2131886581;

        public static int gTEeh0HXPz = 2131886598;

        public static int hLYe = 2131886547;

        public static int hXIle = 2131886591;

        public static int hXs7YIqX2SkMRYuB1EPI = 2131886594;

        public static int inJn_aWA = 2131886595;

        public static int j6zAblcFfgK = 2131886620;

        public static int kgw_GW29smTyn2UUkl = 2131886619;

        public static int kwOkOco8 = 2131886586;

        public static int moX9knW830 = 2131886622;

        public static int oUhjfTsUaHaqS = 2131886617;

        public static int ooBqCCqlmqRI = 2131886623;

        public static int rYObnDPD3VPMAxIKKgB = 2131886596;

        public static int sXMPxRsk3xL1Uq = 2131886551;

        public static int tCbKtP4R = 2131886616;

        public static int tuU = 2131886584;

        /**
         * uDMYP8vN0qQcz2Z is the last field declared in this group, with the value 2131886599. The
         * same name is 2131099736 in GeneralResourceIds, 2131362005 in LayoutResourceIds,
         * 2131427358 in StyleResourceIds, 2131558605 in StringResourceIds and 2131820780 in
         * DrawableResourceIds.
         */
        public static int uDMYP8vN0qQcz2Z = 2131886599;

        /**
         * The private empty constructor prevents instances of this last group. As with its
         * siblings, its fields are static, shared and assigned once at class initialization, and
         * none of them depends on any other class's values.
         */
        private ColorResourceIds() {

        }
    }
}
