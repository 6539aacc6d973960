"""Stand-in for the image-recognition web service (host api.image-recognize.cn), which cannot be
reached here. POST /recognize?type=N with a JPEG body: the picture is read with Pillow and its mean
colour is compared with the reference colours of the type's vocabulary; the nearest three are
answered as names with scores (1 = same colour), along with the picture's size and mean colour.
"""
import io, math
from PIL import Image, ImageStat

# recognize_type -> (name, reference colour)
VOCABULARIES = {
    2: [("红色", (220, 30, 30)), ("橙色", (255, 140, 0)), ("黄色", (240, 220, 40)),
        ("绿色", (40, 170, 60)), ("青色", (40, 200, 200)), ("蓝色", (30, 60, 220)),
        ("紫色", (140, 40, 200)), ("白色", (245, 245, 245)), ("灰色", (128, 128, 128)),
        ("黑色", (15, 15, 15))],
    5: [("花朵", (210, 40, 80)), ("晚霞", (240, 120, 50)), ("沙滩", (220, 200, 150)),
        ("草地", (70, 150, 50)), ("树林", (30, 80, 30)), ("湖水", (40, 140, 160)),
        ("天空", (110, 170, 230)), ("大海", (20, 60, 140)), ("雪地", (240, 245, 250)),
        ("夜景", (20, 20, 40))],
}
FARTHEST = math.sqrt(3) * 255


def recognize(params, body):
    vocabulary = VOCABULARIES.get(int(params.get("type") or 0))
    if vocabulary is None:
        return {"error_code": 1, "reason": "不支持的识别类型", "result": None}
    try:
        image = Image.open(io.BytesIO(body)).convert("RGB")
    except Exception:
        return {"error_code": 2, "reason": "图片无法识别", "result": None}
    mean = tuple(round(c) for c in ImageStat.Stat(image).mean)
    scored = sorted(((round(1 - math.dist(mean, rgb) / FARTHEST, 3), name) for name, rgb in vocabulary),
                    reverse=True)
    return {
        "error_code": 0,
        "reason": "ok",
        "image": {"width": image.width, "height": image.height, "mean": "#%02x%02x%02x" % mean},
        "result": [{"name": name, "score": score} for score, name in scored[:3]],
    }


ROUTES = {"/recognize": recognize}
