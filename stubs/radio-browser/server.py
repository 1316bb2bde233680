#!/usr/bin/env python3
"""Stand-in for the Radio Browser API server (the public one can't be reached here).

Serves only what the app calls: GET /json/stations/search?name=QUERY, answering, from
stations.json beside this file, the stations whose name contains QUERY (any case) as a
JSON array; an empty array when none match.
Usage: python3 server.py [PORT]   (PORT 0 picks a free one); it prints the URL it serves.
"""
import json, os, sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "stations.json")) as f:
    STATIONS = json.load(f)


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        if url.path != "/json/stations/search":
            self.send_error(404)
            return
        name = parse_qs(url.query).get("name", [""])[0].lower()
        body = json.dumps([s for s in STATIONS if name in s["name"].lower()]).encode()
        self.send_response(200)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def log_message(self, *args):
        pass


server = ThreadingHTTPServer(("localhost", int(sys.argv[1]) if len(sys.argv) > 1 else 8089), Handler)
print("http://localhost:%d/" % server.server_port, flush=True)
server.serve_forever()
