#!/bin/bash
# Run by Maven in generate-sources (pom.xml). Puts the classes of the AARs on the class paths,
# links the resources with Debian's aapt2 into target/app.ap_, writes the R classes and
# Robolectric's test_config.properties. Steps whose inputs have not changed are skipped.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
PKG=cn.jaldenex
# Packages of the project's own whose R class the code imports, beside cn.jaldenex.
OWN_R="cn.jaldenex.ocr cn.jaldenex.code_transform cn.jaldenex.hw cn.jaldenex.lib com.garnorio.views com.qq.e"
R_DIR=$T/generated-sources/r
mkdir -p $T/classes $T/test-classes $T/aar $T/aapt $R_DIR

# 1. AARs (lists written by dependency:build-classpath): classes.jar and libs/*.jar are unzipped
#    into target/classes (test-only AARs into target/test-classes).
MAIN_AARS=$(tr ':' ' ' < $T/aar-main.txt)
TEST_AARS=
for a in $(tr ':' ' ' < $T/aar-test.txt); do
    case " $MAIN_AARS " in *" $a "*) ;; *) TEST_AARS="$TEST_AARS $a" ;; esac
done
unpack() { # aar, classes dir
    local d=$T/aar/$(basename "$1" .aar)
    [ -f $d.done ] && [ $d.done -nt "$1" ] && return
    rm -rf $d && mkdir -p $d && unzip -q -o "$1" -d $d
    # Resources for API 30 and up name framework resources that Debian's framework (API 29) lacks.
    rm -rf $d/res/*-v[3-9][0-9]
    for j in $d/classes.jar $d/libs/*.jar; do
        [ -f "$j" ] && unzip -q -o "$j" -d "$2"
    done
    touch $d.done
}
for a in $MAIN_AARS; do unpack "$a" $T/classes; done
for a in $TEST_AARS; do unpack "$a" $T/test-classes; done

# 2. Resources. A one-attribute framework stub adds android:attr/lStar, which Debian's
#    framework-res.apk (API 29) lacks and AndroidX core uses.
STUB=$T/aapt/lstar.apk
if [ ! -f $STUB ]; then
    mkdir -p $T/aapt/lstar/res/values
    echo '<manifest package="android"/>' > $T/aapt/lstar/AndroidManifest.xml
    echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>' \
        > $T/aapt/lstar/res/values/public.xml
    aapt2 compile --dir $T/aapt/lstar/res -o $T/aapt/lstar.zip
    aapt2 link -o $STUB --manifest $T/aapt/lstar/AndroidManifest.xml $T/aapt/lstar.zip
fi
LIBS=()
for a in $MAIN_AARS; do
    d=$T/aar/$(basename "$a" .aar)
    [ -d $d/res ] || continue
    [ -f $d.zip ] && [ $d.zip -nt $d.done ] || aapt2 compile --dir $d/res -o $d.zip
    LIBS+=(-R $d.zip)
done
APK=$T/app.ap_
if [ ! -f $APK ] || [ -n "$(find src/main/AndroidManifest.xml src/main/res src/main/assets build/prepare.sh \
        $T/aar-main.txt -newer $APK 2>/dev/null | head -1)" ]; then
    rm -rf $R_DIR && mkdir -p $R_DIR
    APP=()
    if [ -d src/main/res ]; then
        rm -f $T/aapt/app.zip
        aapt2 compile --dir src/main/res -o $T/aapt/app.zip
        APP=(-R $T/aapt/app.zip)
    fi
    ASSETS=()
    [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
    aapt2 link -o $APK -I $FW -I $STUB --manifest src/main/AndroidManifest.xml \
        --output-text-symbols $T/aapt/R.txt --auto-add-overlay "${ASSETS[@]}" "${LIBS[@]}" "${APP[@]}"
    # R classes: the app's packages hold every symbol; each library package the symbols of its
    # AARs' R.txt, with the ids of the app.
    declare -A RTXT=()
    for p in $PKG $OWN_R; do RTXT[$p]=; done
    for a in $MAIN_AARS; do
        d=$T/aar/$(basename "$a" .aar)
        [ -s $d/R.txt ] || continue
        p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
        case " $PKG $OWN_R " in *" $p "*) continue ;; esac
        [ -f src/main/java/${p//.//}/R.java ] || RTXT[$p]="${RTXT[$p]:-} $d/R.txt"
    done
    for p in "${!RTXT[@]}"; do
        mkdir -p $R_DIR/${p//.//}
        awk -v pkg=$p -v app=$T/aapt/R.txt -v all=$([ -n "${RTXT[$p]}" ]; echo $?) '
            FILENAME != app { keep[$2 " " $3] = 1; next }
            all || ($2 " " $3) in keep {
                t = $2; line = "        public static final " $1 " " $3 " = "
                v = $4; if ($1 == "int[]") { sub(/^[^{]*/, ""); v = $0 }
                if (!(t in body)) order[n++] = t
                body[t] = body[t] line v ";\n"
            }
            END {
                print "package " pkg ";\n\npublic final class R {"
                for (i = 0; i < n; i++) printf "    public static final class %s {\n%s    }\n", order[i], body[order[i]]
                print "}"
            }' ${RTXT[$p]} $T/aapt/R.txt > $R_DIR/${p//.//}/R.java
    done
fi

# 3. Robolectric's binary resource mode reads this from the test class path.
mkdir -p $T/test-classes/com/android/tools
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
    "$PWD/src/main/AndroidManifest.xml" "$PWD/$APK" $PKG > $T/test-classes/com/android/tools/test_config.properties

# 4. The VPN tunnel's native library stand-in (stubs/proxyjni), built for this machine; the tests and the start
#    put target/native on java.library.path.
SO=$T/native/libproxyjni.so
if [ ! -f $SO ] || [ stubs/proxyjni/proxyjni.c -nt $SO ]; then
    JH=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
    mkdir -p $T/native
    gcc -shared -fPIC -I"$JH/include" -I"$JH/include/linux" stubs/proxyjni/proxyjni.c -o $SO
fi
