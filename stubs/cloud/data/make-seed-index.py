#!/usr/bin/env python3
"""Writes cloud-seed-index.json, the index area's seed of the cloud API stand-in (stubs/cloud):
stations, devices, their 10-minute readings and their alarms. The readings are made once by a
small deterministic simulation (fixed random seed): PV by a clear-sky bell times the day's sky,
house load by a daily pattern, and a battery that stores PV surplus and covers deficits between
10 % and 95 % SOC. Days and times are relative (daysAgo, minutesAgo): the stand-in replays them
up to the current day. Run: python3 make-seed-index.py > cloud-seed-index.json"""
import json
import math
import random

rnd = random.Random(20240611)
SLOTS = 144
DAYS = 36  # daysAgo 0 (today) .. 35: the seed stations were registered 35 days ago


def sky_days(n):
    return [rnd.choice([1.0, 1.0, 0.95, 0.9, 0.8, 0.6, 0.45, 0.3]) for _ in range(n)]


def pv_day(capacity_w, sky):
    out = []
    for s in range(SLOTS):
        h = (s + 0.5) / 6.0
        x = (h - 6.0) / 14.0  # sun 06:00 .. 20:00
        bell = math.sin(math.pi * x) ** 1.4 if 0 < x < 1 else 0.0
        cloud = 1.0 - (1.0 - sky) * rnd.uniform(0.6, 1.2) - rnd.uniform(0.0, 0.04)
        out.append(int(round(max(0.0, capacity_w * 0.82 * bell * cloud) / 10.0)) * 10)
    return out


def load_day(base_w, peak_w):
    out = []
    for s in range(SLOTS):
        h = s / 6.0
        w = base_w
        if 6.5 <= h < 9:
            w += peak_w * 0.5
        if 12 <= h < 13.5:
            w += peak_w * 0.35
        if 17.5 <= h < 22:
            w += peak_w
        if rnd.random() < 0.06:
            w += rnd.choice([800, 1200, 2000])  # kettle, oven, washing machine
        out.append(int(round(w * rnd.uniform(0.85, 1.15) / 10.0)) * 10)
    return out


def battery_days(pvs, loads, capacity_kwh, max_w, soc0=40.0):
    """Per day: battery power (W, + = discharge) and SOC (%) at the end of each slot."""
    soc = soc0
    cap_wh = capacity_kwh * 1000.0
    days = []
    for pv, load in zip(pvs, loads):
        bat, socs = [], []
        for p, l in zip(pv, load):
            surplus = p - l
            if surplus > 0:
                w = -min(surplus, max_w, (95.0 - soc) / 100.0 * cap_wh * 6)
            else:
                w = min(-surplus, max_w, (soc - 10.0) / 100.0 * cap_wh * 6)
            w = int(w / 10) * 10
            soc -= w / 6.0 / cap_wh * 100.0
            bat.append(w)
            socs.append(int(round(soc)))
        days.append((bat, socs))
    return days


def device_readings(dev_id, capacity_w, sky, days, load=None, battery=None, cut=None, gap=None):
    """days: the daysAgo values; cut: (daysAgo, slots kept) where reporting stopped; gap: (daysAgo,
    slots kept) of a day the link dropped, reporting again from the next day."""
    ordered = sorted(days, reverse=True)  # oldest first, for the battery's state
    pvs = [pv_day(capacity_w, sky[d]) for d in ordered]
    loads = [load_day(*load) for _ in ordered] if load else None
    bats = battery_days(pvs, loads, *battery) if battery else None
    out = []
    for i, d in enumerate(ordered):
        day = {"daysAgo": d, "pv": pvs[i]}
        if loads:
            day["load"] = loads[i]
        if bats:
            day["battery"], day["soc"] = bats[i]
        if (cut and d == cut[0]) or (gap and d == gap[0]):
            cut_at = cut[1] if cut and d == cut[0] else gap[1]
            for k in ("pv", "load", "battery", "soc"):
                if k in day:
                    day[k] = day[k][:cut_at]
        if cut and d < cut[0]:
            continue
        out.append(day)
    out.reverse()  # newest first
    return {"device": dev_id, "days": out}


def price(rows):
    return [{"id": str(i + 1), "startTime": str(a * 3600), "endTime": str(b * 3600), "price": p}
            for i, (a, b, p) in enumerate(rows)]


FEED_IN = price([(0, 24, "0.08")])
PURCHASE = price([(0, 7, "0.28"), (7, 22, "0.36"), (22, 24, "0.28")])


def station(sid, name, customer, country_id, agent, old_agent, system_type, series, pv_kwp, bat_kwh,
            adress, lat, lng, country, timezone="2", days_ago=35):
    names = {"1": "Grid-tied", "2": "Off-grid", "3": "Hybrid"}
    series_names = {"1": "ESS-H three-phase hybrid", "2": "ESS-S single-phase storage", "3": "PV-G grid-tied inverter"}
    countries = {"DE": "Germany", "PT": "Portugal", "ZA": "South Africa"}
    return {"id": str(sid), "name": name, "customer": customer, "customerCountryId": country_id,
            "agent": agent, "oldAgent": old_agent, "isShown": 1,
            "systemType": system_type, "systemTypeName": names[system_type],
            "productSeries": series, "productSeriesName": series_names[series],
            "pvCapacity": pv_kwp, "pvCapacityUnit": "kWp", "batteryCapacity": bat_kwh,
            "adress": adress, "latitude": lat, "longitude": lng,
            "countryValue": country, "countryName": countries[country], "timezone": timezone,
            "currencyUnit": "1", "currencySymbol": "\u20ac",
            "upPrice": FEED_IN, "downPrice": PURCHASE, "pvType": "1", "pvArrange": "1",
            "registeredDaysAgo": days_ago}


KINDS = {
    # productType: (productTypeName, series, templateId, model)
    1: ("Hybrid storage inverter 5-10 kW", 1, "40", "HYB8K"),
    2: ("Hybrid storage inverter 12-20 kW", 1, "41", "HYB15K"),
    3: ("Single-phase storage inverter", 2, "42", "SPH5K"),
    4: ("Grid-tied PV inverter", 1, "40", "MIN6K"),
    5: ("Three-phase storage inverter", 3, "43", "TPS10K"),
}


def device(did, station_id, label, product_type, sn, rated_w, bat_kwh, strings, days_ago=35):
    name, series, template, model = KINDS[product_type]
    return {"id": str(did), "station_id": str(station_id), "name": "%s(RBX-%s-%s)" % (label, model, sn),
            "inverterSn": sn, "collectorSn": "W" + sn, "productType": product_type, "productTypeName": name,
            "productSeries": {1: "1", 2: "1", 3: "2", 4: "3", 5: "1"}[product_type], "series": series,
            "templateId": template, "ratedPower": rated_w, "batteryCapacity": bat_kwh, "strings": strings,
            "registeredDaysAgo": days_ago}


stations = [
    station(1, "Sunny Home", "10001", "2", "1", "1", "2", "1", "34.8", "45", "Lindenstrasse 12, 10969 Berlin", 52.4986, 13.4030, "DE"),
    station(2, "Sunny Garage PV", "10001", "2", "1", "1", "1", "3", "6", "0", "Am Neuen Garten 3, 14469 Potsdam", 52.4096, 13.0701, "DE"),
    station(3, "Sunny Cabin", "10001", "2", "2", "1", "3", "1", "5", "5", "Seeweg 7, 16278 Angermuende", 53.0167, 13.9989, "DE"),
    station(4, "Mueller Haus", "20001", "2", "1", "1", "2", "2", "5", "10", "Sendlinger Str. 20, 80331 Muenchen", 48.1351, 11.5720, "DE", days_ago=2),
    station(5, "Baeckerei Schmidt", "20002", "2", "1", "1", "1", "3", "6", "0", "Moenckebergstr. 5, 20095 Hamburg", 53.5503, 10.0006, "DE", days_ago=2),
    station(6, "Casa Ferreira", "20003", "4", "1", "1", "3", "1", "8", "5", "Rua Augusta 100, 1100-053 Lisboa", 38.7101, -9.1366, "PT", timezone="4", days_ago=2),
    station(7, "Van Wyk Farm", "20004", "6", "5", "5", "1", "3", "30", "0", "R44, Stellenbosch 7600", -33.9321, 18.8602, "ZA", timezone="6", days_ago=1),
]
owners = ["20001", "20002", "20003"]
towns = [("Leipzig", 51.3397, 12.3731), ("Dresden", 51.0504, 13.7373), ("Koeln", 50.9375, 6.9603),
         ("Bonn", 50.7374, 7.0982), ("Mainz", 49.9929, 8.2473), ("Freiburg", 47.9990, 7.8421),
         ("Ulm", 48.4011, 9.9876), ("Kassel", 51.3127, 9.4797), ("Erfurt", 50.9848, 11.0299),
         ("Rostock", 54.0924, 12.0991), ("Kiel", 54.3233, 10.1228), ("Bremen", 53.0793, 8.8017),
         ("Hannover", 52.3759, 9.7320), ("Bochum", 51.4818, 7.2162), ("Essen", 51.4556, 7.0116),
         ("Jena", 50.9271, 11.5892), ("Trier", 49.7499, 6.6371)]
for i, (town, lat, lng) in enumerate(towns):
    sid = 8 + i
    st = station(sid, "%s Rooftop %d" % (town, i + 1), owners[i % 3], "2" if i % 3 < 2 else "4", "1", "1",
                 "1" if i % 2 else "2", "3" if i % 2 else "2", str(4 + i % 6), "0" if i % 2 else "5",
                 "Hauptstrasse %d, %s" % (i + 1, town), lat, lng, "DE", days_ago=1 + i % 4)
    stations.append(st)

devices = [
    device(101, 1, "Home hybrid", 3, "SPH5K2306A101", 5000, 10, 2),
    device(102, 1, "Roof east", 4, "MIN6K2306A102", 6000, 0, 4),
    device(103, 1, "Heat pump storage", 5, "TPS10K2306A103", 10000, 15, 2),
    device(104, 1, "Workshop hybrid", 2, "HYB15K2306A104", 15000, 20, 12),
    device(201, 2, "Garage roof", 4, "MIN6K2306A201", 6000, 0, 4),
    device(301, 3, "Cabin hybrid", 1, "HYB8K2306A301", 8000, 5, 4),
    device(401, 4, "House hybrid", 3, "SPH5K2311B401", 5000, 10, 2, days_ago=2),
    device(501, 5, "Bakery roof", 4, "MIN6K2311B501", 6000, 0, 4, days_ago=2),
    device(601, 6, "Casa hybrid", 1, "HYB8K2311B601", 8000, 5, 4, days_ago=2),
    device(701, 7, "Farm array", 4, "MIN6K2312C701", 6000, 0, 4, days_ago=1),
]
for i in range(len(towns)):
    if i % 4 == 0:  # some rooftops have a device that has not reported yet
        sid = 8 + i
        devices.append(device(900 + sid, sid, "Rooftop", 4, "MIN6K2312D%03d" % sid, 6000, 0, 4, days_ago=1 + i % 4))

sky = sky_days(DAYS)
all_days = list(range(DAYS))
readings = [
    device_readings("101", 6000, sky, all_days, load=(350, 1800), battery=(10, 5000)),
    device_readings("102", 4800, sky, all_days),
    device_readings("103", 10000, sky, all_days, load=(800, 2500), battery=(15, 8000)),
    device_readings("104", 14000, sky, all_days, load=(600, 3000), battery=(20, 10000), cut=(3, 100)),
    device_readings("201", 6000, sky, all_days),
    device_readings("301", 5000, sky, all_days, load=(150, 900), battery=(5, 4000), gap=(2, 53)),
    device_readings("401", 5000, sky, [0, 1, 2], load=(300, 1500), battery=(10, 5000)),
    device_readings("501", 6000, sky, [0, 1, 2]),
    device_readings("601", 8000, [rnd.uniform(0.8, 1.0) for _ in range(3)], [0, 1, 2], load=(250, 1200), battery=(5, 4000)),
]

alarms = []


def alarm(dev, code, content, level, minutes_ago, recovered_after=None):
    a = {"id": str(len(alarms) + 1), "device": dev, "alarmCode": code, "content": content, "level": level,
         "minutesAgo": minutes_ago}
    if recovered_after is not None:
        a["recoveredAfter"] = recovered_after
    alarms.append(a)


# device 102: a string inverter with a recurring insulation problem: 60 events over 30 days, one active fault
events = [("W021", "PV insulation resistance low", "warning"), ("W003", "Grid overvoltage", "warning"),
          ("F107", "Arc fault detected", "fault"), ("W040", "Fan speed low", "warning")]
for k in range(60):
    code, content, level = events[k % len(events)]
    alarm("102", code, content, level, 90 + k * 700 + rnd.randint(0, 300), rnd.choice([5, 10, 25, 60]))
alarm("102", "F107", "Arc fault detected", "fault", 42)  # still active: the device shows as faulty
alarm("101", "W112", "Battery temperature high", "warning", 75, 20)
alarm("101", "W003", "Grid overvoltage", "warning", 60 * 26, 15)
alarm("101", "W003", "Grid overvoltage", "warning", 60 * 24 * 9, 30)
alarm("103", "W210", "Meter communication lost", "warning", 60 * 24 * 3 + 35, 90)
alarm("104", "E301", "Inverter communication lost", "fault", 60 * 24 * 3 - 16 * 60 + 40)
alarm("301", "W112", "Battery temperature high", "warning", 60 * 5, 40)
alarm("401", "W003", "Grid overvoltage", "warning", 60 * 30, 10)
alarm("701", "E301", "Inverter communication lost", "fault", 60 * 20)

seed = {
    "_about_index": "Seed of the index area (IndexApi, DetailApi): stations, devices, their 10-minute readings "
                    "(daysAgo 0 = today, 144 slots from local midnight, W; battery + = discharge; soc %) and alarms "
                    "(minutesAgo). Made by make-seed-index.py; see /work/tools/index.schema for the keys.",
    "stations": stations,
    "devices": devices,
    "readings": readings,
    "alarms": alarms,
}


if __name__ == "__main__":
    text = json.dumps({k: v for k, v in seed.items() if k != "readings"}, ensure_ascii=False, indent=1)
    lines = ['  {"device": "%s", "days": [\n%s\n  ]}' % (r["device"], ",\n".join(
        "   " + json.dumps(d, separators=(",", ":")) for d in r["days"])) for r in readings]
    text = text[:-2] + ',\n "readings": [\n' + ",\n".join(lines) + "\n ]\n}"
    print(text)
