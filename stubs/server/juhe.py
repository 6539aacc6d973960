"""Stand-in for the juhe web API (apis.juhe.cn, v.juhe.cn), which cannot be reached here.

Each route computes its answer from the request's parameters and the small data files in data/,
in the API's shape {"reason", "result", "error_code"}; a keyword with no entry gets the error shape
with "result": null. Any key value is accepted. The calendar needs python3-lunardate (Debian).
"""
import datetime, json, os, random
from lunardate import LunarDate

DATA = os.path.join(os.path.dirname(os.path.abspath(__file__)), "data")
ANIMALS = "鼠牛虎兔龙蛇马羊猴鸡狗猪"
STEMS, BRANCHES = "甲乙丙丁戊己庚辛壬癸", "子丑寅卯辰巳午未申酉戌亥"
WEEKDAYS = ["星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"]


def load(name):
    with open(os.path.join(DATA, name), encoding="utf-8") as f:
        return json.load(f)


def ok(result):
    return {"reason": "success", "result": result, "error_code": 0}


def error(reason, code):
    return {"reason": reason, "result": None, "error_code": code}


def param(params, name):
    return params.get(name, "").strip()


def zodiac(params, body):
    animal = param(params, "keyword")
    info = load("zodiac.json").get(animal) if len(animal) == 1 else None
    if info is None:
        return error("查询不到该生肖", 217101)
    this_year = datetime.date.today().year
    # 2020 was a year of the rat; the animal's years repeat every twelve.
    newest = this_year - (this_year - 2020 - ANIMALS.index(animal)) % 12
    years = list(range(newest, this_year - 100, -12))
    ages = [{"y": str(y), "s": str(this_year - y), "x": str(this_year - y + 1)} for y in years]
    return ok(dict(info, name=animal, years="、".join(map(str, reversed(years))), currentAge=ages))


def xinhua(params, body):
    word = param(params, "word")
    info = load("xinhua.json").get(word)
    return ok(dict(info, zi=word)) if info else error("查询不到该字", 215701)


def lunar_text(month, day, leap):
    digits = "一二三四五六七八九十"
    tens = "初十廿三"[(day - 1) // 10] if day not in (20, 30) else "二三"[day // 10 - 2]
    return ("闰" if leap else "") + "正二三四五六七八九十冬腊"[month - 1] + "月" + tens + digits[(day - 1) % 10]


def calendar(params, body):
    try:
        day = datetime.datetime.strptime(param(params, "date"), "%Y-%m-%d").date()
        lunar = LunarDate.fromSolarDate(day.year, day.month, day.day)
    except ValueError:
        return error("日期格式错误", 217701)
    table = load("calendar.json")
    cycle = (lunar.year - 4) % 60
    # Day pillar: 1949-10-01 was a 甲子 day. The month's branch changes at its solar term, here
    # taken on the term's usual day; the day's officer (建除) gives what the day suits and avoids.
    day_branch = (day - datetime.date(1949, 10, 1)).days % 12
    term_day = [6, 4, 6, 5, 6, 6, 7, 8, 8, 8, 7, 7][day.month - 1]
    month_branch = (day.month if day.day >= term_day else day.month - 1) % 12
    _, suit, avoid = table["officers"][(day_branch - month_branch) % 12]
    holiday = table["solar_festivals"].get(day.strftime("%m-%d")) \
        or (None if lunar.isLeapMonth else table["lunar_festivals"].get("%d-%d" % (lunar.month, lunar.day)))
    data = {"date": day.isoformat(), "weekday": WEEKDAYS[day.weekday()],
            "animalsYear": ANIMALS[cycle % 12], "lunarYear": STEMS[cycle % 10] + BRANCHES[cycle % 12] + "年",
            "lunar": lunar_text(lunar.month, lunar.day, lunar.isLeapMonth), "suit": suit, "avoid": avoid,
            "holiday": holiday or "", "desc": "今天是" + holiday if holiday else ""}
    return ok({"data": data})


def scenic(params, body):
    word = param(params, "word")
    found = [s for s in load("scenic.json") if word and (word in s["name"] or s["name"] in word)]
    return ok({"list": found}) if found else error("查询不到相关景区", 284101)


def idiom_chain(params, body):
    wd = param(params, "wd")
    found = [i for i in load("idioms.json") if wd and i.startswith(wd)]
    return ok({"data": found, "total_count": len(found)}) if found else error("没有以该字开头的成语", 220603)


def driving_test(params, body):
    subject, model = params.get("subject", "1"), params.get("model", "c1").lower()
    found = [q for q in load("jztk.json") if q["subject"] == subject and model in q["models"]]
    if not found:
        return error("科目或车型错误", 201702)
    random.shuffle(found)
    return ok([{k: v for k, v in q.items() if k not in ("subject", "models")} for q in found])


def soup(params, body):
    return ok({"text": random.choice(load("soup.json"))})


def nba(params, body):
    table, now = load("nba.json"), datetime.datetime.now()
    days = []
    for offset in (-1, 0, 1):
        day = now.date() + datetime.timedelta(days=offset)
        rng = random.Random(day.toordinal())  # the same schedule for a day on every request
        teams = rng.sample(table["teams"], 6)
        games = []
        for i, time in enumerate(table["times"][:3]):
            start = datetime.datetime.combine(day, datetime.time(*map(int, time.split(":"))))
            minutes = (now - start).total_seconds() / 60
            postponed, first, second = rng.random() < 0.1, rng.randint(95, 130), rng.randint(95, 129)
            points = (first, second + (second >= first))  # a finished game has no draw
            status = "4" if postponed else "1" if minutes < 0 else "2" if minutes < 150 else "3"
            share = min(minutes, 150) / 150
            score1, score2 = (str(int(p * share)) if status in ("2", "3") else "-" for p in points)
            games.append({"time_start": time, "team1": teams[2 * i], "team2": teams[2 * i + 1],
                          "team1_score": score1, "team2_score": score2, "status": status})
        days.append({"date": day.isoformat(), "week": WEEKDAYS[day.weekday()], "list": games})
    return ok({"title": "NBA赛程", "matchs": days})


ROUTES = {
    "/fapig/zodiac/query": zodiac,
    "/xhzd/query": xinhua,
    "/calendar/day": calendar,
    "/fapigx/scenic/query": scenic,
    "/idiomJie/query": idiom_chain,
    "/jztk/query": driving_test,
    "/fapig/soup/query": soup,
    "/fapig/nba/query": nba,
}
