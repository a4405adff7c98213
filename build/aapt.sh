#!/usr/bin/env bash
# Links the app's resources with the AARs' resources through Debian's aapt 1:
# target/aapt/resources.ap_ (read by Robolectric), target/generated-sources/aapt/**/R.java, compiled into target/r-classes.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
[ -d src/main/res ] || { echo "aapt: no src/main/res yet"; exit 0; }
echo "aapt: not wired yet"
