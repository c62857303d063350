#!/usr/bin/env bash
# Starts the backend stand-in and the app (SplashActivity under Robolectric); reads commands from standard input.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B -ntp test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/test-cp.txt
exec java -Drobolectric.usePreinstrumentedJars=false -cp "target/test-classes:target/classes:$(cat target/test-cp.txt)" \
    com.velvitec.smartstudy.AppShell
