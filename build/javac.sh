#!/usr/bin/env bash
# compile step, after Kotlin: javac over the Java sources in target/src/main, in two runs.
# The first commit's top-level R$x classes and aapt's nested R.x share their binary names, so the files
# that use R$x (with those R$ files) compile without the aapt R, after the others, which compile with it first on the
# class path (the bindings take the others' view classes as child types).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
cp="$T/classes:$(cat $T/classpath.txt)"
find $T/src/main stubs -name '*.java' 2>/dev/null | sort > $T/java-all.txt || true
[ -s $T/java-all.txt ] || exit 0
xargs -a $T/java-all.txt grep -lE '\bR\$[a-z]+\b' | sort > $T/java-a.txt || true
comm -23 $T/java-all.txt $T/java-a.txt > $T/java-b.txt
opts=(-nowarn -encoding UTF-8 --release 17 -proc:none -Xmaxerrs 2000 -implicit:none)
if [ -s $T/java-b.txt ]; then
  javac "${opts[@]}" -d $T/classes -cp "$T/r-classes:$cp" @$T/java-b.txt
fi
if [ -s $T/java-a.txt ]; then
  javac "${opts[@]}" -d $T/classes -cp "$cp" -sourcepath "" @$T/java-a.txt
fi
