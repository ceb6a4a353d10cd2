package J;

// JNI entry points grouped by signature; the *ForTesting methods are stubs without a native implementation.
public class N {

    /**
     * A static final long initialised from a literal is a compile-time constant, so javac copies
     * its value into each class that reads it. After changing it, recompile those readers as well,
     * or they keep the old number.
     */
    public static final long PRIORITY_HASH = 0l;
    /**
     * The l suffix is required here because the magnitude is far above 2,147,483,647, the largest
     * int, so an unsuffixed literal would not compile. A lowercase l is easy to misread as the
     * digit 1; an uppercase L means the same thing.
     */
    public static final long WHOLE_HASH = -2879141582011818216l;

    /**
     * The D after the return letter and then J, O, O match (double, long, Object, Object) one for
     * one. Like each native here, it has no Java body: the JVM binds it to an exported or
     * registered native function and throws UnsatisfiedLinkError if none is bound when it is
     * called.
     */
    public static native double DDJOO(double doubleArg0, long longArg1, Object objectArg2, Object objectArg3);

    /**
     * The only parameter letter is O, yet the method takes (int, Object). The unlisted int comes
     * first, so check the declaration rather than the name before writing a call.
     */
    public static native double DO(int intArg0, Object objectArg1);

    /**
     * J is a 64-bit long, seen natively as jlong, so values outside int range pass through
     * unchanged; F returns a 32-bit float.
     */
    public static native float FJ(long longArg0);

    public static native float FJO(int intArg0, long longArg1, Object objectArg2);

    /**
     * There are no parameter letters at all, so the single int is the unlisted leading one. I, J,
     * O, V and Z below each take exactly one int and differ only in return type, which Java cannot
     * express as overloads of one name, so the name is the only thing telling them apart.
     */
    public static native int I(int intArg0);

    /**
     * The letters I, I, J, O, O, O cover (int, int, long, Object, Object, Object) exactly, with
     * nothing unlisted. Compare IIJ and IIJO just below, where the letters run one int short.
     */
    public static native int IIIJOOO(int intArg0, int intArg1, long longArg2, Object objectArg3, Object objectArg4, Object objectArg5);

    /**
     * The letters I, J stand for the int and long at the end, while the first int is the unlisted
     * one: three parameters, two letters.
     */
    public static native int IIJ(int intArg0, int intArg1, long longArg2);

    public static native int IIJJO(int intArg0, long longArg1, long longArg2, Object objectArg3);

    public static native int IIJO(int intArg0, int intArg1, long longArg2, Object objectArg3);

    /**
     * IIJOO and IJOO both take (int, long, Object, Object) and return int. IIJOO lists the leading
     * int, while IJOO leaves it out. Calling one in place of the other compiles without complaint
     * but reaches a different native function.
     */
    public static native int IIJOO(int intArg0, long longArg1, Object objectArg2, Object objectArg3);

    public static native int IIJOOZZ(int intArg0, long longArg1, Object objectArg2, Object objectArg3, boolean booleanArg4, boolean booleanArg5);

    /**
     * Boolean parameters arrive natively as jboolean, an unsigned 8-bit value where true is 1 and
     * false is 0.
     */
    public static native int IIJOZZZZZ(int intArg0, long longArg1, Object objectArg2, boolean booleanArg3, boolean booleanArg4, boolean booleanArg5, boolean booleanArg6, boolean booleanArg7);

    public static native int IIOO(int intArg0, Object objectArg1, Object objectArg2);

    public static native int IJ(int intArg0, long longArg1);

    public static native int IJO(int intArg0, long longArg1, Object objectArg2);

    public static native int IJOO(int intArg0, long longArg1, Object objectArg2, Object objectArg3);

    public static native int IO(int intArg0, Object objectArg1);

    /**
     * This one has no int at all: the letters O, O match its two Object parameters, which shows
     * that a leading int is not part of every signature.
     */
    public static native int IOO(Object objectArg0, Object objectArg1);

    public static native int IZ(boolean booleanArg0);

    /**
     * J(int) and JI(int) have the same Java signature, one int returning long. J leaves its int
     * unlisted, and JI lists it.
     */
    public static native long J(int intArg0);

    public static native long JFFFIIIIIOO(float floatArg0, float floatArg1, float floatArg2, int intArg3, int intArg4, int intArg5, int intArg6, int intArg7, Object objectArg8, Object objectArg9);

    public static native long JFIOZ(float floatArg0, int intArg1, Object objectArg2, boolean booleanArg3);

    public static native long JI(int intArg0);

    public static native long JII(int intArg0, int intArg1);

    public static native long JIIIIIIII(int intArg0, int intArg1, int intArg2, int intArg3, int intArg4, int intArg5, int intArg6, int intArg7);

    public static native long JIIIIJO(int intArg0, int intArg1, int intArg2, int intArg3, int intArg4, long longArg5, Object objectArg6);

    public static native long JIJO(int intArg0, long longArg1, Object objectArg2);

    public static native long JJ(long longArg0);

    /**
     * J, J, O, Z match (long, long, Object, boolean) directly; the return letter J is not counted
     * among the parameters.
     */
    public static native long JJJOZ(long longArg0, long longArg1, Object objectArg2, boolean booleanArg3);

    public static native long JJO(long longArg0, Object objectArg1);

    /**
     * The letters J, O, O cover only the last three parameters, so the leading int is unlisted.
     * JJO above, by contrast, starts with a long.
     */
    public static native long JJOO(int intArg0, long longArg1, Object objectArg2, Object objectArg3);

    public static native long JJOZ(long longArg0, Object objectArg1, boolean booleanArg2);

    public static native long JO(int intArg0, Object objectArg1);

    public static native long JOO(int intArg0, Object objectArg1, Object objectArg2);

    public static native long JOOO(int intArg0, Object objectArg1, Object objectArg2, Object objectArg3);

    /**
     * Four Object parameters and no primitives match the four O letters exactly.
     */
    public static native long JOOOO(Object objectArg0, Object objectArg1, Object objectArg2, Object objectArg3);

    /**
     * A returned object comes back from native code as a JNI local reference, which the JVM turns
     * into an ordinary Java reference; a native null return reaches Java as null.
     */
    public static native Object O(int intArg0);

    public static native Object OI(int intArg0, int intArg1);

    /**
     * After the return letter, 4 I, 3 J, 10 O and 6 Z add up to 23, which equals the 23
     * parameters. In names this long, keep the letter runs and the parameter order in step when
     * editing either one.
     */
    public static native Object OIIIIJJJOOOOOOOOOOZZZZZZ(int intArg0, int intArg1, int intArg2, int intArg3, long longArg4, long longArg5, long longArg6, Object objectArg7, Object objectArg8, Object objectArg9, Object objectArg10, Object objectArg11, Object objectArg12, Object objectArg13, Object objectArg14, Object objectArg15, Object objectArg16, boolean booleanArg17, boolean booleanArg18, boolean booleanArg19, boolean booleanArg20, boolean booleanArg21, boolean booleanArg22);

    public static native Object OIIIJ(int intArg0, int intArg1, int intArg2, long longArg3);

    public static native Object OIIIJOOO(int intArg0, int intArg1, int intArg2, long longArg3, Object objectArg4, Object objectArg5, Object objectArg6);

    public static native Object OIIJ(int intArg0, int intArg1, long longArg2);

    /**
     * The letters I, I, J, O stand for four parameters, but there are five: (int, int, int, long,
     * Object), with the first int unlisted.
     */
    public static native Object OIIJO(int intArg0, int intArg1, int intArg2, long longArg3, Object objectArg4);

    public static native Object OIIJOO(int intArg0, int intArg1, int intArg2, long longArg3, Object objectArg4, Object objectArg5);

    public static native Object OIJ(int intArg0, long longArg1);

    /**
     * The letters I, J, J, J, O match (int, long, long, long, Object) one for one.
     */
    public static native Object OIJJJO(int intArg0, long longArg1, long longArg2, long longArg3, Object objectArg4);

    public static native Object OIJO(int intArg0, int intArg1, long longArg2, Object objectArg3);

    public static native Object OIJOO(int intArg0, long longArg1, Object objectArg2, Object objectArg3);

    public static native Object OIO(int intArg0, int intArg1, Object objectArg2);

    /**
     * I, then five O, then Z match the seven parameters, so the trailing boolean follows all five
     * objects.
     */
    public static native Object OIOOOOOZ(int intArg0, Object objectArg1, Object objectArg2, Object objectArg3, Object objectArg4, Object objectArg5, boolean booleanArg6);

    public static native Object OJ(int intArg0, long longArg1);

    public static native Object OJJOO(long longArg0, long longArg1, Object objectArg2, Object objectArg3);

    public static native Object OJO(int intArg0, long longArg1, Object objectArg2);

    public static native Object OJOO(int intArg0, long longArg1, Object objectArg2, Object objectArg3);

    /**
     * The letters J followed by five O match a long and five objects; compare OJOO, whose first
     * parameter is an unlisted int.
     */
    public static native Object OJOOOOO(long longArg0, Object objectArg1, Object objectArg2, Object objectArg3, Object objectArg4, Object objectArg5);

    public static native Object OO(int intArg0, Object objectArg1);

    public static native Object OOO(int intArg0, Object objectArg1, Object objectArg2);

    public static native void V(int intArg0);

    /**
     * The letters are 7 D and 4 Z, matching the eleven parameters. Each double takes two JVM
     * parameter slots, so the doubles fill 14 slots and the booleans 4.
     */
    public static native void VDDDDDDDZZZZ(double doubleArg0, double doubleArg1, double doubleArg2, double doubleArg3, double doubleArg4, double doubleArg5, double doubleArg6, boolean booleanArg7, boolean booleanArg8, boolean booleanArg9, boolean booleanArg10);

    public static native void VDDDDDJO(double doubleArg0, double doubleArg1, double doubleArg2, double doubleArg3, double doubleArg4, long longArg5, Object objectArg6);

    public static native void VDDO(double doubleArg0, double doubleArg1, Object objectArg2);

    public static native void VDJO(double doubleArg0, long longArg1, Object objectArg2);

    public static native void VDO(double doubleArg0, Object objectArg1);

    public static native void VDOO(double doubleArg0, Object objectArg1, Object objectArg2);

    /**
     * The letters are 5 F, 6 I, 2 J and O, which is 14, but there are 15 parameters; the extra int
     * comes first, ahead of the floats.
     */
    public static native void VFFFFFIIIIIIJJO(int intArg0, float floatArg1, float floatArg2, float floatArg3, float floatArg4, float floatArg5, int intArg6, int intArg7, int intArg8, int intArg9, int intArg10, int intArg11, long longArg12, long longArg13, Object objectArg14);

    public static native void VFFFFFO(float floatArg0, float floatArg1, float floatArg2, float floatArg3, float floatArg4, Object objectArg5);

    public static native void VFFFFIIJJO(float floatArg0, float floatArg1, float floatArg2, float floatArg3, int intArg4, int intArg5, long longArg6, long longArg7, Object objectArg8);

    /**
     * The letters are 4 F, I, J and 7 O, which is 13 and equals the 13 parameters, so the int here
     * is listed.
     */
    public static native void VFFFFIJOOOOOOO(float floatArg0, float floatArg1, float floatArg2, float floatArg3, int intArg4, long longArg5, Object objectArg6, Object objectArg7, Object objectArg8, Object objectArg9, Object objectArg10, Object objectArg11, Object objectArg12);

    public static native void VFFIIIIJOOOOZZZ(float floatArg0, float floatArg1, int intArg2, int intArg3, int intArg4, int intArg5, long longArg6, Object objectArg7, Object objectArg8, Object objectArg9, Object objectArg10, boolean booleanArg11, boolean booleanArg12, boolean booleanArg13);

    public static native void VFFJ(float floatArg0, float floatArg1, long longArg2);

    public static native void VFFJJO(float floatArg0, float floatArg1, long longArg2, long longArg3, Object objectArg4);

    public static native void VFFJJOZZ(float floatArg0, float floatArg1, long longArg2, long longArg3, Object objectArg4, boolean booleanArg5, boolean booleanArg6);

    /**
     * F, F, J, O cover the floats, long and object, and the leading int is unlisted, so the call
     * starts with an int before the first float.
     */
    public static native void VFFJO(int intArg0, float floatArg1, float floatArg2, long longArg3, Object objectArg4);

    public static native void VFJO(float floatArg0, long longArg1, Object objectArg2);

    public static native void VFJZ(float floatArg0, long longArg1, boolean booleanArg2);

    public static native void VI(int intArg0, int intArg1);

    public static native void VIII(int intArg0, int intArg1, int intArg2);

    public static native void VIIIIIIIIIIIIIIIIJZZ(int intArg0, int intArg1, int intArg2, int intArg3, int intArg4, int intArg5, int intArg6, int intArg7, int intArg8, int intArg9, int intArg10, int intArg11, int intArg12, int intArg13, int intArg14, int intArg15, long longArg16, boolean booleanArg17, boolean booleanArg18);

    public static native void VIIIIIIJJOOOO(int intArg0, int intArg1, int intArg2, int intArg3, int intArg4, int intArg5, long longArg6, long longArg7, Object objectArg8, Object objectArg9, Object objectArg10, Object objectArg11);

    public static native void VIIIIJ(int intArg0, int intArg1, int intArg2, int intArg3, int intArg4, long longArg5);

    public static native void VIIIIJJ(int intArg0, int intArg1, int intArg2, int intArg3, long longArg4, long longArg5);

    public static native void VIIIIJJOO(int intArg0, int intArg1, int intArg2, int intArg3, long longArg4, long longArg5, Object objectArg6, Object objectArg7);

    public static native void VIIIIJJOOOOZZZ(int intArg0, int intArg1, int intArg2, int intArg3, long longArg4, long longArg5, Object objectArg6, Object objectArg7, Object objectArg8, Object objectArg9, boolean booleanArg10, boolean booleanArg11, boolean booleanArg12);

    public static native void VIIIIJO(int intArg0, int intArg1, int intArg2, int intArg3, long longArg4, Object objectArg5);

    public static native void VIIIIJOZZ(int intArg0, int intArg1, int intArg2, int intArg3, long longArg4, Object objectArg5, boolean booleanArg6, boolean booleanArg7);

    public static native void VIIIIJZ(int intArg0, int intArg1, int intArg2, int intArg3, long longArg4, boolean booleanArg5);

    public static native void VIIIIJZZ(int intArg0, int intArg1, int intArg2, int intArg3, long longArg4, boolean booleanArg5, boolean booleanArg6);

    public static native void VIIIJ(int intArg0, int intArg1, int intArg2, int intArg3, long longArg4);

    public static native void VIIIJJ(int intArg0, int intArg1, int intArg2, long longArg3, long longArg4);

    public static native void VIIIJOOO(int intArg0, int intArg1, int intArg2, long longArg3, Object objectArg4, Object objectArg5, Object objectArg6);

    /**
     * The letters are 3 I, J and 9 O, which is 13 and equals the parameter count, with nothing
     * unlisted.
     */
    public static native void VIIIJOOOOOOOOO(int intArg0, int intArg1, int intArg2, long longArg3, Object objectArg4, Object objectArg5, Object objectArg6, Object objectArg7, Object objectArg8, Object objectArg9, Object objectArg10, Object objectArg11, Object objectArg12);

    public static native void VIIJ(int intArg0, int intArg1, int intArg2, long longArg3);

    public static native void VIIJJO(int intArg0, int intArg1, int intArg2, long longArg3, long longArg4, Object objectArg5);

    public static native void VIIJO(int intArg0, int intArg1, int intArg2, long longArg3, Object objectArg4);

    public static native void VIIJOO(int intArg0, int intArg1, int intArg2, long longArg3, Object objectArg4, Object objectArg5);

    public static native void VIIJOOO(int intArg0, int intArg1, long longArg2, Object objectArg3, Object objectArg4, Object objectArg5);

    public static native void VIIJOOZZ(int intArg0, int intArg1, long longArg2, Object objectArg3, Object objectArg4, boolean booleanArg5, boolean booleanArg6);

    public static native void VIIJZ(int intArg0, int intArg1, long longArg2, boolean booleanArg3);

    public static native void VIJ(int intArg0, int intArg1, long longArg2);

    public static native void VIJJ(int intArg0, int intArg1, long longArg2, long longArg3);

    public static native void VIJJO(int intArg0, int intArg1, long longArg2, long longArg3, Object objectArg4);

    /**
     * I, J, J, O, O match (int, long, long, Object, Object) exactly; compare VIJJO, whose extra
     * leading int makes five parameters from four letters.
     */
    public static native void VIJJOO(int intArg0, long longArg1, long longArg2, Object objectArg3, Object objectArg4);

    public static native void VIJO(int intArg0, int intArg1, long longArg2, Object objectArg3);

    public static native void VIJOO(int intArg0, int intArg1, long longArg2, Object objectArg3, Object objectArg4);

    public static native void VIJOOO(int intArg0, int intArg1, long longArg2, Object objectArg3, Object objectArg4, Object objectArg5);

    public static native void VIJOOOO(int intArg0, long longArg1, Object objectArg2, Object objectArg3, Object objectArg4, Object objectArg5);

    public static native void VIJOOOZ(int intArg0, long longArg1, Object objectArg2, Object objectArg3, Object objectArg4, boolean booleanArg5);

    public static native void VIJOOZ(int intArg0, long longArg1, Object objectArg2, Object objectArg3, boolean booleanArg4);

    public static native void VIJOZ(int intArg0, int intArg1, long longArg2, Object objectArg3, boolean booleanArg4);

    public static native void VIJOZZ(int intArg0, long longArg1, Object objectArg2, boolean booleanArg3, boolean booleanArg4);

    public static native void VIJZ(int intArg0, long longArg1, boolean booleanArg2);

    public static native void VIJZZZZ(int intArg0, long longArg1, boolean booleanArg2, boolean booleanArg3, boolean booleanArg4, boolean booleanArg5);

    public static native void VIO(int intArg0, int intArg1, Object objectArg2);

    public static native void VIOO(int intArg0, Object objectArg1, Object objectArg2);

    /**
     * I, then 14 O, then Z make 16 letters for 16 parameters, with the boolean last.
     */
    public static native void VIOOOOOOOOOOOOOOZ(int intArg0, Object objectArg1, Object objectArg2, Object objectArg3, Object objectArg4, Object objectArg5, Object objectArg6, Object objectArg7, Object objectArg8, Object objectArg9, Object objectArg10, Object objectArg11, Object objectArg12, Object objectArg13, Object objectArg14, boolean booleanArg15);

    public static native void VIOOOOOOOOZ(int intArg0, Object objectArg1, Object objectArg2, Object objectArg3, Object objectArg4, Object objectArg5, Object objectArg6, Object objectArg7, Object objectArg8, boolean booleanArg9);

    public static native void VIOZZZZ(int intArg0, Object objectArg1, boolean booleanArg2, boolean booleanArg3, boolean booleanArg4, boolean booleanArg5);

    public static native void VJ(int intArg0, long longArg1);

    public static native void VJJ(int intArg0, long longArg1, long longArg2);

    public static native void VJJJ(int intArg0, long longArg1, long longArg2, long longArg3);

    public static native void VJJJO(long longArg0, long longArg1, long longArg2, Object objectArg3);

    public static native void VJJJOO(long longArg0, long longArg1, long longArg2, Object objectArg3, Object objectArg4);

    /**
     * This is the only short parameter in the class, shown by S. A short is 16-bit signed, so a
     * larger int needs a narrowing cast that wraps: (short) 40000 becomes -25536.
     */
    public static native void VJJJOOSZ(long longArg0, long longArg1, long longArg2, Object objectArg3, Object objectArg4, short shortArg5, boolean booleanArg6);

    public static native void VJJJOOZ(long longArg0, long longArg1, long longArg2, Object objectArg3, Object objectArg4, boolean booleanArg5);

    public static native void VJJO(int intArg0, long longArg1, long longArg2, Object objectArg3);

    public static native void VJJOO(int intArg0, long longArg1, long longArg2, Object objectArg3, Object objectArg4);

    public static native void VJJOZ(int intArg0, long longArg1, long longArg2, Object objectArg3, boolean booleanArg4);

    public static native void VJJZ(int intArg0, long longArg1, long longArg2, boolean booleanArg3);

    public static native void VJO(int intArg0, long longArg1, Object objectArg2);

    public static native void VJOO(int intArg0, long longArg1, Object objectArg2, Object objectArg3);

    public static native void VJOOO(int intArg0, long longArg1, Object objectArg2, Object objectArg3, Object objectArg4);

    /**
     * The letters J and four O cover five parameters; the unlisted int makes six.
     */
    public static native void VJOOOO(int intArg0, long longArg1, Object objectArg2, Object objectArg3, Object objectArg4, Object objectArg5);

    /**
     * This method also takes six parameters, but they are (long, five Objects). A call written for
     * VJOOOO as (1, 2L, a, b, c, d) also compiles here, with 1 widened to long and 2L boxed to
     * Long as an Object.
     */
    public static native void VJOOOOO(long longArg0, Object objectArg1, Object objectArg2, Object objectArg3, Object objectArg4, Object objectArg5);

    public static native void VJOOOOOOOOZ(long longArg0, Object objectArg1, Object objectArg2, Object objectArg3, Object objectArg4, Object objectArg5, Object objectArg6, Object objectArg7, Object objectArg8, boolean booleanArg9);

    public static native void VJOOOOZ(int intArg0, long longArg1, Object objectArg2, Object objectArg3, Object objectArg4, Object objectArg5, boolean booleanArg6);

    public static native void VJOOOZ(int intArg0, long longArg1, Object objectArg2, Object objectArg3, Object objectArg4, boolean booleanArg5);

    public static native void VJOOOZZ(int intArg0, long longArg1, Object objectArg2, Object objectArg3, Object objectArg4, boolean booleanArg5, boolean booleanArg6);

    public static native void VJOZ(int intArg0, long longArg1, Object objectArg2, boolean booleanArg3);

    public static native void VJOZZ(int intArg0, long longArg1, Object objectArg2, boolean booleanArg3, boolean booleanArg4);

    public static native void VJZ(int intArg0, long longArg1, boolean booleanArg2);

    /**
     * J, then four Z, match a long followed by four booleans, with no leading int.
     */
    public static native void VJZZZZ(long longArg0, boolean booleanArg1, boolean booleanArg2, boolean booleanArg3, boolean booleanArg4);

    public static native void VO(int intArg0, Object objectArg1);

    public static native void VOO(int intArg0, Object objectArg1, Object objectArg2);

    /**
     * Five Object parameters and nothing else match the five O letters.
     */
    public static native void VOOOOO(Object objectArg0, Object objectArg1, Object objectArg2, Object objectArg3, Object objectArg4);

    public static native void VOOOOZZ(Object objectArg0, Object objectArg1, Object objectArg2, Object objectArg3, boolean booleanArg4, boolean booleanArg5);

    public static native void VOZ(int intArg0, Object objectArg1, boolean booleanArg2);

    /**
     * The letter Z covers only the boolean, and the leading int is unlisted, so the call is (int,
     * boolean).
     */
    public static native void VZ(int intArg0, boolean booleanArg1);

    /**
     * This returns boolean from a single unlisted int, the Z member of the one-int family noted at
     * I.
     */
    public static native boolean Z(int intArg0);

    /**
     * A JVM method descriptor allows at most 255 parameter slots, with a long or double counting
     * as two. Here 16 floats, 11 ints, 4 longs (8 slots), 2 objects and 2 booleans use 39 slots.
     */
    public static native boolean ZFFFFFFFFFFFFFFFFIIIIIIIIIIIJJJJOOZZ(float floatArg0, float floatArg1, float floatArg2, float floatArg3, float floatArg4, float floatArg5, float floatArg6, float floatArg7, float floatArg8, float floatArg9, float floatArg10, float floatArg11, float floatArg12, float floatArg13, float floatArg14, float floatArg15, int intArg16, int intArg17, int intArg18, int intArg19, int intArg20, int intArg21, int intArg22, int intArg23, int intArg24, int intArg25, int intArg26, long longArg27, long longArg28, long longArg29, long longArg30, Object objectArg31, Object objectArg32, boolean booleanArg33, boolean booleanArg34);

    public static native boolean ZFFJ(float floatArg0, float floatArg1, long longArg2);

    public static native boolean ZFIJ(float floatArg0, int intArg1, long longArg2);

    public static native boolean ZFIJJO(float floatArg0, int intArg1, long longArg2, long longArg3, Object objectArg4);

    public static native boolean ZI(int intArg0);

    /**
     * The letters are 5 I, 2 J, 2 O and Z, which is 10 and equals the ten parameters in order.
     */
    public static native boolean ZIIIIIJJOOZ(int intArg0, int intArg1, int intArg2, int intArg3, int intArg4, long longArg5, long longArg6, Object objectArg7, Object objectArg8, boolean booleanArg9);

    public static native boolean ZIIIJZ(int intArg0, int intArg1, int intArg2, int intArg3, long longArg4, boolean booleanArg5);

    public static native boolean ZIIJO(int intArg0, int intArg1, long longArg2, Object objectArg3);

    public static native boolean ZIIJZ(int intArg0, int intArg1, long longArg2, boolean booleanArg3);

    public static native boolean ZIJ(int intArg0, int intArg1, long longArg2);

    public static native boolean ZIJO(int intArg0, int intArg1, long longArg2, Object objectArg3);

    public static native boolean ZIJOO(int intArg0, long longArg1, Object objectArg2, Object objectArg3);

    public static native boolean ZIJOZ(int intArg0, long longArg1, Object objectArg2, boolean booleanArg3);

    public static native boolean ZIJZ(int intArg0, long longArg1, boolean booleanArg2);

    /**
     * The letter J covers only the long, and the leading int is unlisted: two parameters from one
     * letter.
     */
    public static native boolean ZJ(int intArg0, long longArg1);

    public static native boolean ZJJJOO(long longArg0, long longArg1, long longArg2, Object objectArg3, Object objectArg4);

    public static native boolean ZJO(int intArg0, long longArg1, Object objectArg2);

    public static native boolean ZJOO(int intArg0, long longArg1, Object objectArg2, Object objectArg3);

    /**
     * J, O, O, O, Z match (long, three Objects, boolean) exactly.
     */
    public static native boolean ZJOOOZ(long longArg0, Object objectArg1, Object objectArg2, Object objectArg3, boolean booleanArg4);

    public static native boolean ZJOOZ(long longArg0, Object objectArg1, Object objectArg2, boolean booleanArg3);

    public static native boolean ZJOZ(long longArg0, Object objectArg1, boolean booleanArg2);

    public static native boolean ZO(int intArg0, Object objectArg1);

    /**
     * O, O cover the two objects, and the leading int is unlisted, so the call is (int, Object,
     * Object).
     */
    public static native boolean ZOO(int intArg0, Object objectArg1, Object objectArg2);
    /**
     * From here on the methods have Java bodies instead of native bindings: each ignores its
     * arguments and throws a RuntimeException. Because the exception is unchecked, it passes
     * through callers that declare no throws clause, and catch (Exception e) blocks catch it,
     * unlike the UnsatisfiedLinkError an unbound native raises.
     */
    public static void org_chromium_base_metrics_NativeUmaRecorder_removeActionCallbackForTesting(long callbackId){throw new RuntimeException("Native method not present");}
    public static Object org_chromium_base_metrics_NativeUmaRecorder_getHistogramSamplesForTesting(Object name){throw new RuntimeException("Native method not present");}
    /**
     * This is declared to return long but never returns; the throw satisfies the compiler's rule
     * that each path yield a value.
     */
    public static long org_chromium_base_metrics_NativeUmaRecorder_addActionCallbackForTesting(Object callback){throw new RuntimeException("Native method not present");}
    public static void org_chromium_base_metrics_NativeUmaRecorder_destroyHistogramSnapshotForTesting(long snapshotPtr){throw new RuntimeException("Native method not present");}
    /**
     * Even with no parameters to check, the body throws before anything could be created.
     */
    public static long org_chromium_base_metrics_NativeUmaRecorder_createHistogramSnapshotForTesting(){throw new RuntimeException("Native method not present");}
    /**
     * name, sample and snapshotPtr are never read, so any values, including 0 or null, lead to the
     * same exception.
     */
    public static int org_chromium_base_metrics_NativeUmaRecorder_getHistogramValueCountForTesting(Object name,int sample,long snapshotPtr){throw new RuntimeException("Native method not present");}
    public static int org_chromium_base_metrics_NativeUmaRecorder_getHistogramTotalCountForTesting(Object name,long snapshotPtr){throw new RuntimeException("Native method not present");}
    public static boolean org_chromium_base_InputHintChecker_hasInputWithThrottlingForTesting(){throw new RuntimeException("Native method not present");}
    public static boolean org_chromium_base_InputHintChecker_hasInputForTesting(){throw new RuntimeException("Native method not present");}
    public static boolean org_chromium_base_InputHintChecker_isInitializedForTesting(){throw new RuntimeException("Native method not present");}
    public static boolean org_chromium_base_InputHintChecker_failedToInitializeForTesting(){throw new RuntimeException("Native method not present");}
    /**
     * No state changes, whatever the value of after, because the throw is the only statement.
     */
    public static void org_chromium_base_InputHintChecker_setIsAfterInputYieldForTesting(boolean after){throw new RuntimeException("Native method not present");}
    public static void org_chromium_content_browser_webcontents_WebContentsImpl_captureContentAsBitmapForTesting(long nativeWebContentsAndroid, Object callback){throw new RuntimeException("Native method not present");}
    public static void org_chromium_content_browser_webcontents_WebContentsImpl_evaluateJavaScriptForTests(long nativeWebContentsAndroid,Object script,Object callback){throw new RuntimeException("Native method not present");}
    public static Object org_chromium_content_browser_androidoverlay_DialogOverlayImpl_lookupSurfaceForTesting(int surfaceId){throw new RuntimeException("Native method not present");}
    /**
     * The parameter list runs over two source lines, but the body is the same single throw; id,
     * startOffset and endOffset are neither compared nor range-checked first.
     */
    public static void org_chromium_content_browser_accessibility_WebContentsAccessibilityImpl_addSpellingErrorForTesting(long nativeWebContentsAccessibilityAndroid,
            int id, int startOffset, int endOffset) {throw new RuntimeException("Native method not present");}
    public static void org_chromium_content_browser_accessibility_WebContentsAccessibilityImpl_setMaxContentChangedEventsToFireForTesting(long nativeWebContentsAccessibilityAndroid, int maxEvents) {throw new RuntimeException("Native method not present");}
    /**
     * This is declared to return int but produces no value; callers get the exception instead of a
     * count.
     */
    public static int org_chromium_content_browser_accessibility_WebContentsAccessibilityImpl_getMaxContentChangedEventsToFireForTesting(long nativeWebContentsAccessibilityAndroid) {throw new RuntimeException("Native method not present");}
    public static void org_chromium_content_browser_accessibility_WebContentsAccessibilityImpl_signalEndOfTestForTesting(long nativeWebContentsAccessibilityAndroid) {throw new RuntimeException("Native method not present");}
    /**
     * This last stub takes no arguments and, like the others above it, throws on each call with no
     * other effect.
     */
    public static void org_chromium_ui_base_Clipboard_cleanupForTesting(){throw new RuntimeException("Native method not present");}
}
