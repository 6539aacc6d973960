#!/usr/bin/env bash
# The README's start command: starts the app's launcher activity (resolved from the manifest's
# MAIN/LAUNCHER intent) under Robolectric, with the web-service stand-in up, and writes its screen
# to a PNG file whose path it prints.
set -euo pipefail
cd "$(dirname "$0")/.."
bash build/setup.sh
bash stubs/server/start.sh
png="$PWD/target/screens/main.png"
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dscreen.png="$png"
echo "main screen written to $png"
