#!/usr/bin/env bash
# Links the app's resources with the AARs' resources through Debian's aapt 1:
# target/aapt/resources.ap_ (read by Robolectric), target/generated-sources/aapt/**/R.java, compiled into target/r-classes.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
# The program's own R packages that code references (besides the manifest package com.ui.access.app).
APP_PKGS="com.ui.access com.privovio.basebusiness com.privovio.user com.ui.systemlog com.ui.core.ui.icons com.ui.policy
  com.privovio.identification com.ui.rtc com.ui.devicecatalog com.ui.core.ui.sso com.ui.location com.ui.chooseresource
  com.ui.core.ui.component com.privovio.library com.privovio.base.devicecons com.ui.core.ui com.ui.app com.alvavia.da.nfcv2
  butterknife"
[ -n "$(find src/main/res -type f 2>/dev/null | head -1)" ] || { echo "aapt: no src/main/res yet"; exit 0; }
stamp=$T/aapt/.stamp
if [ -e $stamp ] && [ -d $T/r-classes ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml $T/aar build/aapt.sh build/aar_res_for_aapt1.py -newer $stamp | head -1)" ]; then
  echo "aapt: up to date"; exit 0
fi
start=$(date +%s)
rm -rf $T/aapt/res $T/generated-sources/aapt $T/r-classes
mkdir -p $T/aapt/res $T/generated-sources/aapt $T/r-classes
[ -s $T/aapt/fw-attrs.txt ] || aapt dump resources $FW | grep -oE 'android:attr/\w+' | sed 's|android:attr/||' | sort -u > $T/aapt/fw-attrs.txt

# Main-scope AARs with resources. The old android.support 27.0.2 AARs' res (attrs of other formats than androidx
# appcompat's) is linked last with only what nothing else defines (their classes read such as
# abc_text_select_handle_left_mtrl_dark); their layouts of names that androidx holds too, whose androidx views the
# support classes can't cast to theirs, go in as own_NAME, and their R's layout NAME is given own_NAME's id.
dirs=() pkgs=() sup=()
for aar in $T/aar/main/*.aar; do
  n=$(basename "$aar" .aar); d=$T/aar/x/$n
  [ -n "$(find $d/res -type f 2>/dev/null | head -1)" ] || continue
  p=$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | head -1 | cut -d'"' -f2)
  { [ -s $d/R.txt ] || [ ! -e $d/R.txt ]; } && pkgs+=("$p")
  case $p in android.support.*) sup+=("$n");; *) dirs+=("$n");; esac
done
printf '%s\n' "${dirs[@]}" | xargs -P "$(nproc)" -I{} python3 build/aar_res_for_aapt1.py \
  $T/aar/x/{}/res $T/aapt/res/{} --drop-attrs-missing-in $T/aapt/fw-attrs.txt
for n in "${sup[@]}"; do
  python3 build/aar_res_for_aapt1.py $T/aar/x/$n/res $T/aapt/res/$n --drop-attrs-missing-in $T/aapt/fw-attrs.txt \
    --skip-names-of src/main/res "${dirs[@]/#/$T/aapt/res/}"
  dirs+=("$n")
done
S=(); for n in "${dirs[@]}"; do S+=(-S "$T/aapt/res/$n"); done
extra=$(printf '%s\n' "${pkgs[@]}" $APP_PKGS | grep -vx com.ui.access.app | sort -u | paste -sd:)

aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" -I $FW \
  -J $T/generated-sources/aapt -F $T/aapt/resources.ap_ --auto-add-overlay \
  --extra-packages "$extra" --output-text-symbols $T/aapt
find $T/generated-sources/aapt/android/support -name R.java -exec perl -0pi -e 's{class layout \{.*?\n    \}}{
  my $c = $&; my %o = $c =~ /int own_(\w+)=(\w+);/g; $c =~ s/int (\w+)=\w+;/exists $o{$1} ? "int $1=$o{$1};" : $&/ge; $c }se' {} +
find $T/generated-sources/aapt -name R.java > $T/aapt/r-sources.txt
javac -nowarn --release 17 -encoding UTF-8 -d $T/r-classes @$T/aapt/r-sources.txt
touch $stamp
echo "aapt: ${#dirs[@]} AAR res dirs, $(wc -l < $T/aapt/r-sources.txt) R classes, $(( $(date +%s) - start )) s"
