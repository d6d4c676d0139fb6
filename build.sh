#!/usr/bin/env bash
# Builds the app and runs Maven with the given arguments (default: test, which runs all tests).
# Installs the Debian packages the build needs (aapt, android-framework-res, unzip) when missing.
set -euo pipefail
cd "$(dirname "$0")"
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null \
        || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
    apt-get update
    apt-get install -y --no-install-recommends aapt android-framework-res unzip
fi
if [ $# -eq 0 ]; then set -- test; fi
mvn -B "$@"
