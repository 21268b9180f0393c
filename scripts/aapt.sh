#!/usr/bin/env bash
# Unpacks the AAR libraries that Maven copied to target/aars and target/test-aars, puts their
# classes where kotlinc, javac and surefire find them, and compiles the app's resources together
# with theirs with Debian's aapt 1: R classes for the app and every library package, and the
# resource package that Robolectric loads (named in com/android/tools/test_config.properties).
set -euo pipefail

target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
unpacked=$target/aar-unpacked
mkdir -p "$unpacked" "$target/aar-classes" "$target/classes" "$target/test-classes/com/android/tools"

resources=()
libraries=()
for aar in "$target"/aars/*.aar; do
    dir=$unpacked/$(basename "$aar" .aar)
    rm -rf "$dir" && unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] || continue
        unzip -q -o "$jar" -d "$target/aar-classes"
        unzip -q -o "$jar" -d "$target/classes"
    done
    [ -s "$dir/R.txt" ] && libraries+=("$dir")
    if [ -d "$dir/res" ]; then
        # aapt 1 reads aapt2-era resources only after these rewrites.
        find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
            -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
            -e 's#<attr format="[^"]*"\s+(name="android:[^"]*")#<attr \1#g' {} +
        find "$dir/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
        resources+=(-S "$dir/res")
    fi
done

# Test-only libraries (androidx.test) bring classes alone.
for aar in "$target"/test-aars/*.aar; do
    [ -f "$target/aars/$(basename "$aar")" ] && continue
    dir=$unpacked/test-$(basename "$aar" .aar)
    rm -rf "$dir" && unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/test-classes"
done

rm -rf "$target/generated-sources/r" "$target/r-txt" && mkdir -p "$target/generated-sources/r" "$target/r-txt"
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S "$base/src/main/res" "${resources[@]}" \
    -J "$target/generated-sources/r" \
    --output-text-symbols "$target/r-txt" \
    -F "$target/resources.ap_"

# Each library package gets an R class with its own symbols (its R.txt) at the app's final ids.
for dir in "${libraries[@]}"; do
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ "$package" = org.lorbetro.killme ] && continue
    out=$target/generated-sources/r/${package//.//}
    [ -f "$out/R.java" ] && continue
    mkdir -p "$out"
    sort -s -k2,2 "$dir/R.txt" | awk -v package="$package" '
        NR == FNR { key = $2 " " $3; value[key] = substr($0, index($0, $4)); next }
        FNR == 1 { print "package " package ";\npublic final class R {" }
        ($2 " " $3) in value {
            if ($2 != type) { if (type != "") print "  }"; type = $2; print "  public static final class " type " {" }
            print "    public static final " $1 " " $3 " = " value[$2 " " $3] ";"
        }
        END { if (type != "") print "  }"; print "}" }' "$target/r-txt/R.txt" - > "$out/R.java"
done

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=org.lorbetro.killme
EOF
