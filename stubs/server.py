"""Stand-in for the restaurant's server, on localhost (port 8765 or argv[1]): serves the home
images from www/ and the menu API, POST ?action=getResourceList, over the dishes in dishes.json."""
import json
import os
import sys
from functools import partial
from http.server import HTTPServer, SimpleHTTPRequestHandler
from urllib.parse import parse_qs, urlparse

HERE = os.path.dirname(os.path.abspath(__file__))


class Handler(SimpleHTTPRequestHandler):
    def do_POST(self):
        if parse_qs(urlparse(self.path).query).get("action") != ["getResourceList"]:
            return self.send_error(404)
        form = parse_qs(self.rfile.read(int(self.headers.get("Content-Length", 0))).decode())
        text = form.get("searchQuery", [""])[0].lower()
        start = int(form.get("start", ["0"])[0])
        limit = int(form.get("limit", ["1000"])[0])
        with open(os.path.join(HERE, "dishes.json")) as f:
            dishes = [d for d in json.load(f) if text in d["Nome"].lower() or text in d["Descrizione"].lower()]
        body = json.dumps(dishes[start:start + limit]).encode()
        self.send_response(200)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


port = int(sys.argv[1]) if len(sys.argv) > 1 else 8765
HTTPServer(("localhost", port), partial(Handler, directory=os.path.join(HERE, "www"))).serve_forever()
