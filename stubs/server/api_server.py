#!/usr/bin/env python3
"""Stand-in for the web services that the app calls (the juhe API host and the image-recognition
service), which cannot be reached here. It listens on 127.0.0.1, plain HTTP on one port and TLS on
another, and answers each path from the ROUTES table of the handler modules beside it
(juhe.py, recognize.py): a route is a function (params, body) -> dict sent back as JSON. A module
is loaded again when its file changes, so a running server follows edits.

usage: api_server.py HTTP_PORT HTTPS_PORT CERT.pem KEY.pem
"""
import importlib, json, os, ssl, sys, threading, traceback
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import urlsplit, parse_qs

HERE = os.path.dirname(os.path.abspath(__file__))
sys.path.insert(0, HERE)
MODULES = ["juhe", "recognize"]
_loaded, _lock = {}, threading.Lock()


def routes():
    table = {}
    with _lock:
        for name in MODULES:
            path = os.path.join(HERE, name + ".py")
            if not os.path.exists(path):
                continue
            mtime = os.path.getmtime(path)
            mod, seen = _loaded.get(name, (None, None))
            if mod is None:
                mod = importlib.import_module(name)
            elif seen != mtime:
                mod = importlib.reload(mod)
            _loaded[name] = (mod, mtime)
            table.update(getattr(mod, "ROUTES", {}))
    return table


class Handler(BaseHTTPRequestHandler):
    def answer(self, body):
        url = urlsplit(self.path)
        params = {k: v[-1] for k, v in parse_qs(url.query, keep_blank_values=True).items()}
        route = routes().get(url.path)
        if route is None:
            return self.send(404, {"reason": "no such path", "result": None, "error_code": 404})
        try:
            self.send(200, route(params, body))
        except Exception:
            traceback.print_exc()
            self.send(500, {"reason": "server error", "result": None, "error_code": 500})

    def send(self, status, obj):
        data = json.dumps(obj, ensure_ascii=False).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def do_GET(self):
        self.answer(b"")

    def do_POST(self):
        self.answer(self.rfile.read(int(self.headers.get("Content-Length") or 0)))


def main():
    http_port, https_port, cert, key = int(sys.argv[1]), int(sys.argv[2]), sys.argv[3], sys.argv[4]
    plain = ThreadingHTTPServer(("127.0.0.1", http_port), Handler)
    secure = ThreadingHTTPServer(("127.0.0.1", https_port), Handler)
    context = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    context.load_cert_chain(cert, key)
    secure.socket = context.wrap_socket(secure.socket, server_side=True)
    threading.Thread(target=secure.serve_forever, daemon=True).start()
    plain.serve_forever()


if __name__ == "__main__":
    main()
