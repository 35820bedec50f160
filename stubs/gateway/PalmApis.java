// Part of the gateway replacement (see MtopGateway): the phone-plan (Qinxin) APIs. The account's
// "palm" section holds the product gears and the account's lines: each line's state, home place,
// minimum amount, plan fee, opening balance, free resources (allowance "charge" and "resUsed"; those
// in M are the data), gift data, and its monthly bills (incomes and outgoes), oldest first. Totals,
// balances and used amounts are computed from them.
package gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Answers the four plan APIs from the account's "palm" section without writing to it: each handler
 * picks the lines it needs, and the private helpers turn their stored bills and resources into the
 * figures the client shows. Amounts are read as BigDecimal from the stored values, then written as
 * text by yuan (two decimals) or flow (no trailing zeros). The home page and the cost detail walk
 * the same bills from the opening balance, so a line's realBalance on its home page equals the
 * newest month's realBalance in its cost detail. Resource records and gears are deep-copied before
 * they are changed or returned.
 */
final class PalmApis {

    private PalmApis() {
    }

    /**
     * Called from MtopGateway's static block; the gateway keeps one handler per name, so a later
     * registration under one of these names would replace it.
     */
    static void register() {
        MtopGateway.register("mtop.alicom.appService.getHomePageInfos", PalmApis::homePageInfos);
        MtopGateway.register("mtop.alicom.appService.getHomePage", PalmApis::homePage);
        MtopGateway.register("mtop.alicom.appService.getCostDetail", PalmApis::costDetail);
        MtopGateway.register("mtop.alicom.appService.getProductGears", PalmApis::productGears);
    }

    /** getHomePageInfos: the home page of every line of the account, with its number. */
    static JsonObject homePageInfos(JsonObject data, JsonObject account) {
        // Lines come in file order; an account with no lines answers an empty homePageInfos.
        // phoneNumber is added here because page() leaves it out.
        JsonObject state = account.getAsJsonObject("palm");
        JsonArray infos = new JsonArray();
        for (JsonElement line : state.getAsJsonArray("lines")) {
            JsonObject info = page(line.getAsJsonObject(), state);
            info.add("phoneNumber", line.getAsJsonObject().get("phoneNumber"));
            infos.add(info);
        }
        JsonObject answer = new JsonObject();
        answer.add("homePageInfos", infos);
        return answer;
    }

    /** getHomePage: the home page of the line "number". */
    static JsonObject homePage(JsonObject data, JsonObject account) throws MtopGateway.Fail {
        JsonObject state = account.getAsJsonObject("palm");
        // A number missing from the request, or not among the lines, ends in
        // FAIL_BIZ_NUMBER_NOT_FOUND from line().
        return page(line(state, MtopGateway.param(data, "number")), state);
    }

    /** getCostDetail: the bills of the line "number", the current month first. */
    static JsonObject costDetail(JsonObject data, JsonObject account) throws MtopGateway.Fail {
        JsonObject line = line(account.getAsJsonObject("palm"), MtopGateway.param(data, "number"));
        JsonArray bills = new JsonArray();
        // The balance runs through the months oldest first, and each bill shows it before
        // (preMonthBalance) and after its own income minus outgo. Example: opening 20, income 0
        // and outgo 33 give preMonthBalance "20.00" and realBalance "-13.00", and the next month
        // starts from -13.
        BigDecimal balance = amount(line, "openingBalance");
        for (JsonElement element : line.getAsJsonArray("bills")) {
            JsonObject bill = element.getAsJsonObject();
            BigDecimal income = sum(bill.getAsJsonArray("incomeRec"), "amount");
            BigDecimal outgo = sum(bill.getAsJsonArray("outgoRec"), "totalFee");
            JsonObject detail = new JsonObject();
            detail.add("month", bill.get("month"));
            detail.addProperty("preMonthBalance", yuan(balance));
            detail.addProperty("realIncomeAmount", yuan(income));
            detail.addProperty("outgoAmount", yuan(outgo));
            balance = balance.add(income).subtract(outgo);
            detail.addProperty("realBalance", yuan(balance));
            // Deep-copied so the answer shares no mutable records with the account's bills.
            detail.add("incomeRec", bill.getAsJsonArray("incomeRec").deepCopy());
            detail.add("outgoRec", bill.getAsJsonArray("outgoRec").deepCopy());
            bills.add(detail);
        }
        // Reversed only after the loop, because the running balance must be computed oldest first.
        JsonArray newestFirst = new JsonArray();
        for (int i = bills.size() - 1; i >= 0; i--) {
            newestFirst.add(bills.get(i));
        }
        // The response data's field (the key this client reads) is "balanceDetails".
        JsonObject answer = new JsonObject();
        answer.add("balanceDetails", newestFirst);
        return answer;
    }

    /** getProductGears: the gears in ascending order of flow. */
    static JsonObject productGears(JsonObject data, JsonObject account) {
        JsonObject answer = new JsonObject();
        answer.add("prodGearList", gears(account.getAsJsonObject("palm")));
        return answer;
    }

    /** A line's home page: its user info, balance and free resources. */
    private static JsonObject page(JsonObject line, JsonObject state) {
        JsonObject userInfo = new JsonObject();
        // Only these three fields are passed on; a field the line lacks is added as JSON null.
        for (String key : new String[]{"state", "provName", "cityName"}) {
            userInfo.add(key, line.get(key));
        }

        BigDecimal balance = amount(line, "openingBalance");
        BigDecimal outgo = BigDecimal.ZERO;
        // outgo is replaced, not summed, on each pass, so after the loop it is the newest bill's
        // outgo while balance covers every month; with no bills both stay at the opening balance
        // and zero.
        for (JsonElement bill : line.getAsJsonArray("bills")) {
            outgo = sum(bill.getAsJsonObject().getAsJsonArray("outgoRec"), "totalFee");
            balance = balance.add(sum(bill.getAsJsonObject().getAsJsonArray("incomeRec"), "amount")).subtract(outgo);
        }
        JsonObject balanceDetail = new JsonObject();
        balanceDetail.addProperty("realBalance", yuan(balance));
        balanceDetail.addProperty("outgoAmount", yuan(outgo));
        balanceDetail.add("minimumAmount", line.get("minimumAmount"));

        JsonArray resources = new JsonArray();
        BigDecimal totalFlow = BigDecimal.ZERO;
        BigDecimal usedFlow = BigDecimal.ZERO;
        for (JsonElement element : line.getAsJsonArray("resources")) {
            // Copied because resUnUsed is added to each record, while the account keeps only
            // charge and resUsed.
            JsonObject resource = element.getAsJsonObject().deepCopy();
            BigDecimal charge = amount(resource, "charge");
            BigDecimal used = amount(resource, "resUsed");
            // Example: charge 1024 and resUsed 300 give resUnUsed "724".
            resource.addProperty("resUnUsed", flow(charge.subtract(used)));
            // Only resources in M count towards the data totals; records in other units still get
            // their resUnUsed.
            if ("M".equals(resource.get("resUnit").getAsString())) {
                totalFlow = totalFlow.add(charge);
                usedFlow = usedFlow.add(used);
            }
            resources.add(resource);
        }
        JsonObject gift = line.getAsJsonObject("gift");
        JsonObject freeResInfo = new JsonObject();
        freeResInfo.addProperty("totalFlow", flow(totalFlow));
        freeResInfo.addProperty("usedFlow", flow(usedFlow));
        freeResInfo.addProperty("curSurplusFlow", flow(totalFlow.subtract(usedFlow)));
        // The step of the highest gear that the line's total data reaches.
        freeResInfo.addProperty("superposedFlow", flow(step(state, totalFlow)));
        // A line without a gift reports "0" for both; the gift's use is read from "used", not
        // "resUsed".
        freeResInfo.addProperty("outerFlow", gift == null ? "0" : flow(amount(gift, "charge")));
        freeResInfo.addProperty("outUsedFlow", gift == null ? "0" : flow(amount(gift, "used")));
        freeResInfo.add("comboFee", line.get("comboFee"));
        freeResInfo.add("freeResourceInfo", resources);

        JsonObject answer = new JsonObject();
        answer.addProperty("isSuccess", "true");
        answer.add("homePageUserInfo", userInfo);
        answer.add("homePageBalanceDetail", balanceDetail);
        answer.add("userFreeResInfo", freeResInfo);
        return answer;
    }

    private static JsonObject line(JsonObject state, String number) throws MtopGateway.Fail {
        for (JsonElement line : state.getAsJsonArray("lines")) {
            // The first line whose phoneNumber text matches is returned; a null number never
            // matches.
            if (line.getAsJsonObject().get("phoneNumber").getAsString().equals(number)) {
                return line.getAsJsonObject();
            }
        }
        throw new MtopGateway.Fail("FAIL_BIZ_NUMBER_NOT_FOUND", "号码不属于当前账户");
    }

    private static JsonArray gears(JsonObject state) {
        JsonArray gears = state.getAsJsonArray("gears").deepCopy();
        // asList is a live view of the copied array, so sorting it reorders the array that is
        // returned while the account keeps its gears in file order; List.sort is stable, so gears
        // of equal totalFlow keep their file order.
        java.util.List<JsonElement> sorted = gears.asList();
        sorted.sort((a, b) -> Float.compare(a.getAsJsonObject().get("totalFlow").getAsFloat(),
                b.getAsJsonObject().get("totalFlow").getAsFloat()));
        return gears;
    }

    /** The step ("1元 = xM") of the gear that a plan of totalFlow falls in. */
    private static BigDecimal step(JsonObject state, BigDecimal totalFlow) {
        BigDecimal step = BigDecimal.ZERO;
        for (JsonElement gear : gears(state)) {
            // Gears come in ascending order, so the last one at or under totalFlow wins, and none
            // gives 0. Example: gears at 1024 (step 50) and 3072 (step 100) with a plan of 2048
            // give 50.
            if (gear.getAsJsonObject().get("totalFlow").getAsBigDecimal().compareTo(totalFlow) <= 0) {
                step = gear.getAsJsonObject().get("superposedFlow").getAsBigDecimal();
            }
        }
        return step;
    }

    /**
     * Zero for an empty array; every record must carry the key.
     */
    private static BigDecimal sum(JsonArray records, String key) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement record : records) {
            sum = sum.add(amount(record.getAsJsonObject(), key));
        }
        return sum;
    }

    /**
     * Parsed from the value's text, so both a JSON number and a numeric string become an exact
     * decimal with no float rounding; the key must be present.
     */
    private static BigDecimal amount(JsonObject object, String key) {
        return new BigDecimal(object.get(key).getAsString());
    }

    /** Money in yuan, two decimals: "20.00", "-13.00". */
    private static String yuan(BigDecimal value) {
        // HALF_UP rounding: 12.345 gives "12.35".
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Data and other resources, in their unit without trailing zeros: "64", "12.5". */
    private static String flow(BigDecimal value) {
        // toPlainString writes 1000, which stripTrailingZeros holds as 1E+3, as "1000" rather than
        // in exponent form.
        return value.signum() == 0 ? "0" : value.stripTrailingZeros().toPlainString();
    }
}
