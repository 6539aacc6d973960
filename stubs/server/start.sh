#!/usr/bin/env bash
# Starts the web-service stand-in (api_server.py) on 127.0.0.1:80 and :443, unless it is already
# up. It writes into .run/: a certificate for the host names below, a trust store holding it, and
# the hosts file through which the test and start JVMs send those names to this machine.
set -euo pipefail
cd "$(dirname "$0")/../.."
HOSTS=(apis.juhe.cn v.juhe.cn api.image-recognize.cn)
run=.run
mkdir -p "$run"
echo "127.0.0.1 ${HOSTS[*]}" > "$run/hosts"
if [ -f "$run/server.pid" ] && kill -0 "$(cat "$run/server.pid")" 2>/dev/null; then
  exit 0
fi
if [ ! -f "$run/truststore.jks" ]; then
  san=$(printf 'DNS:%s,' "${HOSTS[@]}")
  openssl req -x509 -newkey rsa:2048 -nodes -days 365 -subj "/CN=${HOSTS[0]}" \
    -addext "subjectAltName=${san%,}" -keyout "$run/key.pem" -out "$run/cert.pem" 2>/dev/null
  keytool -importcert -noprompt -alias stub -file "$run/cert.pem" \
    -keystore "$run/truststore.jks" -storepass changeit >/dev/null 2>&1
fi
nohup /usr/bin/python3 stubs/server/api_server.py 80 443 "$run/cert.pem" "$run/key.pem" \
  > "$run/server.log" 2>&1 &
echo $! > "$run/server.pid"
for _ in $(seq 50); do
  (echo > /dev/tcp/127.0.0.1/443) 2>/dev/null && exit 0
  sleep 0.2
done
echo "stand-in server did not start; see $run/server.log" >&2
exit 1
