#!/usr/bin/env bash
# compile step, after Kotlin: javac over the Java sources in target/src/main and stubs, in one run with aapt's R.
# The first commit's top-level R$x classes share their binary names with aapt's nested R.x: build/r_dollar.py checks
# that they hold aapt's values, leaves them out, and gives javac copies of their users that name aapt's R.x.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
cp="$T/classes:$(cat $T/classpath.txt)"
find $T/src/main stubs -name '*.java' 2>/dev/null | sort > $T/java-all.txt || true
[ -s $T/java-all.txt ] || exit 0
rm -rf $T/r-dollar
python3 build/r_dollar.py $T/java-all.txt $T/aapt/R.txt $T/r-dollar $T/java-compile.txt
javac -nowarn -encoding UTF-8 --release 17 -proc:none -Xmaxerrs 2000 -implicit:none -sourcepath "" \
  -d $T/classes -cp "$T/r-classes:$cp" @$T/java-compile.txt
