#!/usr/bin/env bash
# The README's test command: installs what is missing, starts the web-service stand-in and runs
# the tests.
set -euo pipefail
cd "$(dirname "$0")/.."
bash build/setup.sh
bash stubs/server/start.sh
mvn -B test "$@"
