#!/usr/bin/env bash
# Installs what the build, the tests and the stand-in server need where it is missing.
set -euo pipefail
need=()
[ -x /usr/bin/aapt ] || need+=(aapt)
[ -f /usr/share/android-framework-res/framework-res.apk ] || need+=(android-framework-res)
/usr/bin/python3 -c 'import lunardate' 2>/dev/null || need+=(python3-lunardate)
/usr/bin/python3 -c 'import PIL' 2>/dev/null || need+=(python3-pil)
command -v openssl >/dev/null || need+=(openssl)
command -v unzip >/dev/null || need+=(unzip)
if [ ${#need[@]} -gt 0 ]; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq "${need[@]}" >/dev/null
fi
