/*
 * Declares int constants named after Java keywords plus a few lettered aliases, every value a
 * compile-time constant between 0 and 6.
 */
package app.image;

public interface KeywordFlags {

    int flagAbstract = 1;
    int flagA = 2;

    int flagExtends = 0;
    /**
     * flagB, flagE and flagG alias other constants and change with them; the remaining lettered
     * fields hold their own literals.
     */
    int flagB = flagExtends;

    int flagConst = 3;
    /**
     * flagC is a separate literal, so it equals 1 while flagConst above is 3.
     */
    int flagC = 1;

    int flagDefault = 1;
    int flagD = 2;

    int flagNew = 0;
    int flagE = flagNew;

    int flagFinal = 4;
    int flagFinally = 2;
    int flagF = 1;

    int flagGoto = 2;
    int flagG = flagGoto;

    int flagImplements = 2;
    int flagImport = 2;
    int flagInstanceof = 4;
    int flagInterface = 4;

    int flagPrivate = 0;
    int flagProtected = 0;
    int flagPublic = 0;

    int flagNative = 3;
    int flagPackage = 3;

    int flagStatic = 1;
    int flagSuper = 6;
    int flagSynchronized = 1;

    int flagTransient = 1;
    int flagThis = 1;
    int flagThrow = 0;
    int flagTry = 1;
    int flagThrows = 1;
    int flagVolatile = 3;

    int flagWhile = 1;

    int flagElse = 1;

    int flagStrictfp = 2;

    int flagSwitch = 0;

    int flagContinue = 1;

    int flagBreak = 2;

    int flagReturn = 2;

    int flagClass = 2;

    int flagCatch = 1;

    int flagCase = 2;
}
