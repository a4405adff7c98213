#!/usr/bin/env bash
# generate-sources step: AAR classes onto the class path, resources through Debian's aapt, and the
# source tree that the compilers read (src/main/java less what build/excluded.txt names).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/test-classes $T/aapt $T/r-classes

# 1. Maven puts no AAR on the class path: unzip each AAR's classes.jar and libs/*.jar, and each jar of the
#    Android list, into target/classes (main) or target/test-classes (test).
stamp=$T/aar/.extracted
if [ ! -e $stamp ] || [ -n "$(find $T/aar -name '*.aar' -newer $stamp | head -1)" ]; then
  for scope in main test; do
    out=$T/classes; [ $scope = test ] && out=$T/test-classes
    for aar in $T/aar/$scope/*.aar; do
      [ -e "$aar" ] || continue
      d=$T/aar/x/$(basename "$aar" .aar); rm -rf "$d"; mkdir -p "$d"
      unzip -q -o "$aar" -d "$d"
      for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -e "$j" ] || continue
        unzip -qq -o "$j" -x "META-INF/*" -d $out 2>/dev/null || [ $? = 11 ]
        unzip -qq -o "$j" "META-INF/*.kotlin_module" -d $out 2>/dev/null || [ $? = 11 ]
      done
    done
  done
  touch $stamp
fi

# 2. Resources: the app's res and the AARs' res, linked by aapt 1 against Debian's framework-res.
bash build/aapt.sh

# 3. The sources in the build: every file under src/main/java that build/excluded.txt does not name.
rm -rf $T/src/main; mkdir -p $T/src/main
python3 - <<'PY'
import os
excl = [l.split('#')[0].strip().rstrip('/') for l in open('build/excluded.txt')]
excl = [e for e in excl if e]
root = 'src/main/java'
def left_out(rel):
    return any(rel == e or rel.startswith(e + '/') for e in excl)
n = 0
for d, dirs, files in os.walk(root):
    reld = os.path.relpath(d, root)
    if reld != '.' and left_out(reld):
        dirs[:] = []
        continue
    for f in files:
        rel = os.path.normpath(os.path.join(reld, f))
        if left_out(rel) or not f.endswith(('.kt', '.java')):
            continue
        dst = os.path.join('target/src/main', rel)
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        os.symlink(os.path.abspath(os.path.join(root, rel)), dst)
        n += 1
print(f'android-res: {n} source files in the build')
PY
