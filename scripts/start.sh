#!/usr/bin/env bash
# Starts the backend stand-in and the app (SplashActivity under Robolectric); reads commands from standard input.
# Arguments go to java as options (e.g. -Dstub.ocr.text=...).
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B -ntp test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/test-cp.txt
exec java -Drobolectric.usePreinstrumentedJars=false --add-opens java.base/java.io=ALL-UNNAMED "$@" -cp "target/test-classes:target/classes:$(cat target/test-cp.txt)" \
    com.velvitec.smartstudy.AppShell
