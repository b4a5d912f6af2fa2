#!/bin/bash
# Puts the AARs' classes on the class path (jetifying the one built on the support library),
# makes R for the app and every library with Debian's aapt, and writes Robolectric's test_config.
# Called by the pom at generate-resources with the Jetifier's class path as $1.
set -e
cd "$(dirname "$0")/.."
T=$PWD/target
res=(); pkgs=()
unpack() { # $1: aar folder (main, test); $2: where the classes go
  mkdir -p "$2"
  for aar in "$T/aar/$1"/*.aar; do
    [ -e "$aar" ] || continue
    [ "$1" = test ] && [ -e "$T/aar/main/$(basename "$aar")" ] && continue
    n=$(basename "$aar" .aar); d=$T/aar/x/$n
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    jars=$(ls "$d/classes.jar" "$d"/libs/*.jar 2>/dev/null || true)
    if [[ $n == expandablerecyclerview* ]]; then
      java -cp "$JETIFIER_CP" build/Jetify.java "$d/classes.jar" "$d/jetified.jar"; jars=$d/jetified.jar
    fi
    for j in $jars; do unzip -q -o "$j" -d "$2"; done
    if [ "$1" = main ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      res+=(-S "$d/res"); pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
  done
}
JETIFIER_CP=$1
unpack main "$T/classes"
unpack test "$T/test-classes"
mkdir -p "$T/generated-sources/r"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" \
  --extra-packages "$extra" -F "$T/resources.ap_"
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.Selvatia.TalkingTextB2b
PROPS
