#!/bin/bash
# Run by Maven (exec-maven-plugin, generate-sources) after maven-dependency-plugin
# copied every AAR into target/aar. Produces:
#   target/classes/...            the AARs' classes (so they are on every class path)
#   target/classes/<pkg>/R*.class R for the app (final ids) and for each library package
#   target/resources.apk          the app's resources, linked by aapt, for Robolectric
#   target/test-classes/com/android/tools/test_config.properties  points Robolectric at it
set -euo pipefail
cd "$(dirname "$0")"
rm -rf target/aar-x target/r && mkdir -p target/aar-x target/r target/classes target/test-classes/com/android/tools
res=(-S src/main/res) pkgs=()
for aar in target/aar/*.aar; do
  d=target/aar-x/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d target/classes; done
  # aapt 1 rejects a library re-declaring an android: attr with a format (constraintlayout 2.x does)
  [ -f "$d/res/values/values.xml" ] && sed -i -E 's/<attr format="[^"]*" name="android:/<attr name="android:/g' "$d/res/values/values.xml"
  [ -d "$d/res" ] && res+=(-S "$d/res")
  # a library whose R.txt lists resources reads its own <package>.R at run time
  [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
[ -d src/main/assets ] && res+=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
  -M src/main/AndroidManifest.xml "${res[@]}" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J target/r -F target/resources.apk
javac -nowarn -encoding UTF-8 -d target/classes $(find target/r -name R.java)
echo "android_resource_apk=$PWD/target/resources.apk" > target/test-classes/com/android/tools/test_config.properties
rm -rf target/aar   # so that the next build sees only the AARs of the pom as it is then
