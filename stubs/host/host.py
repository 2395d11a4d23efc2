#!/usr/bin/env python3
"""Stand-in for the app's online hosts, on this machine only (127.0.0.1).

It stands in for the content host (storage.cdn.example, PremiumHelperUtils.getBaseUrl(): store, sticker,
frame and layer images, font files), the photo search (pixabay.com/api) and the font list
(www.googleapis.com/webfonts/v1/webfonts). Everything comes from the folder files/ beside this script:

  GET /<path>                     the file files/<path>
  GET /api/?q=<words>&per_page=N  the photos of files/photos whose tags (files/photos/tags.txt, one
                                  "<file>: tag, tag, ..." a line) hold every word of q, as Pixabay answers
  GET /webfonts/v1/webfonts       the fonts of files/fonts, described from the font files themselves

  python3 stubs/host/host.py [--port N] [--tls]    (default 8765; 0 takes a free port)

It prints its base URL (http://127.0.0.1:<port>/) on the first line once it serves. The app goes to it
when started with the system property typographic.host set to that URL. With --tls it serves https
(the code downloads sticker images only from https:// URLs) with a self-signed certificate for
127.0.0.1 made for the run, and prints that certificate's file on the second line.
"""
import datetime, json, os, re, ssl, struct, subprocess, sys, tempfile
from http.server import SimpleHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

FILES = os.path.join(os.path.dirname(os.path.abspath(__file__)), "files")

# A subset is listed for a font when the font maps every one of these characters.
SUBSETS = {
    "latin": "Aaz", "latin-ext": "\u0100\u017e", "cyrillic": "\u0410\u044f", "cyrillic-ext": "\u0460\u0481",
    "greek": "\u0391\u03c9", "greek-ext": "\u1f00\u1ffc", "vietnamese": "\u1ea1\u01b0", "arabic": "\u0627\u064a",
    "hebrew": "\u05d0\u05ea", "devanagari": "\u0905\u0939", "thai": "\u0e01\u0e2e",
}


def font_tables(data):
    count = struct.unpack(">H", data[4:6])[0]
    tables = {}
    for i in range(count):
        tag, _, offset, length = struct.unpack(">4sIII", data[12 + 16 * i:28 + 16 * i])
        tables[tag.decode("latin-1")] = data[offset:offset + length]
    return tables


def font_names(name):
    _, count, storage = struct.unpack(">HHH", name[:6])
    names = {}
    for i in range(count):
        platform, _, _, name_id, length, offset = struct.unpack(">HHHHHH", name[6 + 12 * i:18 + 12 * i])
        raw = name[storage + offset:storage + offset + length]
        if platform in (0, 3):
            names.setdefault(name_id, raw.decode("utf-16-be", "replace"))
        elif platform == 1:
            names.setdefault(name_id, raw.decode("latin-1"))
    return names


def font_characters(cmap):
    """The code points of the first Unicode format-4 subtable of the cmap."""
    count = struct.unpack(">H", cmap[2:4])[0]
    for i in range(count):
        platform, encoding, offset = struct.unpack(">HHI", cmap[4 + 8 * i:12 + 8 * i])
        if (platform, encoding) in ((3, 1), (0, 3)) and struct.unpack(">H", cmap[offset:offset + 2])[0] == 4:
            sub = cmap[offset:]
            segments = struct.unpack(">H", sub[6:8])[0] // 2
            ends = struct.unpack(">%dH" % segments, sub[14:14 + 2 * segments])
            starts = struct.unpack(">%dH" % segments, sub[16 + 2 * segments:16 + 4 * segments])
            return [(s, e) for s, e in zip(starts, ends) if s != 0xFFFF]
    return []


def font_category(tables):
    """Google's categories from the OS/2 panose: monospace, handwriting, display, serif or sans-serif."""
    panose = tables["OS/2"][32:42]
    if panose[3] == 9 or struct.unpack(">I", tables["post"][12:16])[0]:
        return "monospace"
    if panose[0] == 3:
        return "handwriting"
    if panose[0] == 4:
        return "display"
    return "sans-serif" if panose[1] in (11, 12, 13, 14, 15) else "serif"


def font_info(file_name):
    path = os.path.join(FILES, "fonts", file_name)
    with open(path, "rb") as f:
        tables = font_tables(f.read())
    names = font_names(tables["name"])
    ranges = font_characters(tables["cmap"])
    covered = lambda ch: any(s <= ord(ch) <= e for s, e in ranges)
    version = re.search(r"\d+(\.\d+)*", names.get(5, "1")).group()
    return {
        "kind": "webfonts#webfont",
        "family": names.get(4) or names.get(1),
        "category": font_category(tables),
        "subsets": [s for s, chars in SUBSETS.items() if all(covered(c) for c in chars)],
        "version": "v" + version,
        "lastModified": datetime.date.fromtimestamp(os.path.getmtime(path)).isoformat(),
        "variants": ["regular"],
        "files": {"regular": "fonts/" + file_name},
    }


def webfonts(query):
    fonts = sorted(f for f in os.listdir(os.path.join(FILES, "fonts")) if f.lower().endswith((".ttf", ".otf")))
    items = [font_info(f) for f in fonts]
    if query.get("sort", [""])[0] == "alpha":
        items.sort(key=lambda item: item["family"])
    return {"kind": "webfonts#webfontList", "items": items}


def photo_search(query, base_url):
    words = [w.lower() for w in re.split(r"[\s,+]+", query.get("q", [""])[0]) if w]
    per_page = int(query.get("per_page", ["20"])[0])
    hits = []
    with open(os.path.join(FILES, "photos", "tags.txt")) as f:
        for number, line in enumerate(f, 1):
            if ":" not in line:
                continue
            file_name, tags = (part.strip() for part in line.split(":", 1))
            tag_list = [t.strip().lower() for t in tags.split(",") if t.strip()]
            if all(w in tag_list for w in words):
                hits.append({"id": number, "tags": ", ".join(tag_list), "likes": 0,
                             "fullHDURL": base_url + "photos/" + file_name})
    return {"total": len(hits), "totalHits": len(hits), "hits": hits[:per_page]}


class Handler(SimpleHTTPRequestHandler):
    def __init__(self, *args, **kwargs):
        super().__init__(*args, directory=FILES, **kwargs)

    def do_GET(self):
        url = urlsplit(self.path)
        query = parse_qs(url.query)
        if url.path.rstrip("/") == "/api":
            self.send_json(photo_search(query, "http://%s/" % self.headers.get("Host")))
        elif url.path == "/webfonts/v1/webfonts":
            self.send_json(webfonts(query))
        else:
            super().do_GET()

    def send_json(self, answer):
        body = json.dumps(answer).encode()
        self.send_response(200)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def log_message(self, *args):
        pass


def main(argv):
    port = int(argv[argv.index("--port") + 1]) if "--port" in argv else 8765
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    if "--tls" not in argv:
        print("http://127.0.0.1:%d/" % server.server_address[1], flush=True)
    else:
        folder = tempfile.mkdtemp()
        cert, key = os.path.join(folder, "cert.pem"), os.path.join(folder, "key.pem")
        subprocess.run(["openssl", "req", "-x509", "-newkey", "rsa:2048", "-nodes", "-days", "1", "-subj", "/CN=127.0.0.1",
                        "-addext", "subjectAltName=IP:127.0.0.1", "-keyout", key, "-out", cert], check=True, capture_output=True)
        context = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
        context.load_cert_chain(cert, key)
        server.socket = context.wrap_socket(server.socket, server_side=True)
        print("https://127.0.0.1:%d/\n%s" % (server.server_address[1], cert), flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main(sys.argv[1:])
