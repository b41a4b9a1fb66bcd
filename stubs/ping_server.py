#!/usr/bin/env python3
"""Stand-in for the app's start-up server: answers the GET that MyApplication sends to
MainActivity.BASE_URL (http://localhost:8765/app_start?package_name=... by default, or the
alarm.baseUrl system property) with 200 and prints what it received."""
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qs, urlparse


class StartUpHandler(BaseHTTPRequestHandler):
    def do_GET(self):
        request = urlparse(self.path)
        print(f"start-up request {request.path}: {parse_qs(request.query)}", flush=True)
        body = b'{"status":"ok"}'
        self.send_response(200)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8765
    HTTPServer(("127.0.0.1", port), StartUpHandler).serve_forever()
