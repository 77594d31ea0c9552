/*
 * Tests of the param group endpoints: saving, renaming, listing by code or by label, and deleting.
 * Params point at their group through paramGroupCode, so the tests also check each group's params
 * through /param/list. Codes are unique to each test, since all the tests share one database.
 */
package com.bravaza.base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.junit.jupiter.api.Test;

class ParamGroupControllerTest extends ApiTest {

    String saveGroup(String code, String label) throws Exception {
        // The remark is fixed; the id returned is the one generated on insert.
        return call(post("/paramGroup/save").param("code", code).param("label", label).param("remark", "r")).get("data").get("id").asText();
    }

    @Test
    void saveFindOneAndRenameMovesItsParams() throws Exception {
        String id = saveGroup("g-old", "旧");
        saveParam("g-old", "1", "1", 1, 1);
        saveParam("g-old", "2", "2", 1, 1);
        assertEquals("旧", call(get("/paramGroup/findOne").param("id", id)).get("data").get("label").asText());

        // Saving with the existing id and a new code updates the group. The assertions after it
        // expect both params to move from g-old to g-new.
        call(post("/paramGroup/save").param("id", id).param("code", "g-new").param("label", "新").param("remark", "r"));
        JsonNode group = call(get("/paramGroup/findOne").param("id", id)).get("data");
        assertEquals("g-new", group.get("code").asText());
        assertEquals("新", group.get("label").asText());
        assertEquals(2, call(get("/param/list").param("paramGroupCode", "g-new")).get("data").size());
        assertEquals(0, call(get("/param/list").param("paramGroupCode", "g-old")).get("data").size());
    }

    @Test
    void listByCodeBySeveralCodesAndByLabel() throws Exception {
        String a = saveGroup("g-list-a", "水果甲");
        String b = saveGroup("g-list-b", "水果乙");
        saveGroup("g-list-c", "蔬菜");

        assertEquals(List.of("g-list-a"), values(call(get("/paramGroup/list").param("code", "g-list-a")).get("data"), "code"));
        // The two groups are expected in id descending order. Their ids are uuids, so the order is
        // worked out from comparing them.
        List<String> byId = a.compareTo(b) > 0 ? List.of("g-list-a", "g-list-b") : List.of("g-list-b", "g-list-a");
        // Two codes in one comma-separated value select both groups.
        assertEquals(byId, values(call(get("/paramGroup/list").param("code", "g-list-a,g-list-b")).get("data"), "code"));
        // The shared part of the first two labels matches those two groups and not the third.
        assertEquals(byId, values(call(get("/paramGroup/list").param("label", "水果")).get("data"), "code"));
    }

    @Test
    void delIsRefusedWhileTheGroupHasParams() throws Exception {
        String used = saveGroup("g-used", "有参数");
        saveParam("g-used", "1", "1", 1, 1);
        // Deleting a group that still has a param is refused with code 1 and a message. The group
        // and its param must both remain.
        JsonNode refused = call(post("/paramGroup/del").param("id", used));
        assertEquals(1, refused.get("code").asInt());
        assertEquals("该字典下存在数据，请手动删除后继续！", refused.get("msg").asText());
        assertEquals("g-used", call(get("/paramGroup/findOne").param("id", used)).get("data").get("code").asText());
        assertEquals(1, call(get("/param/list").param("paramGroupCode", "g-used")).get("data").size());

        String empty = saveGroup("g-empty", "无参数");
        // A group without params deletes with code 0, after which findOne gives null.
        assertEquals(0, call(post("/paramGroup/del").param("id", empty)).get("code").asInt());
        assertTrue(call(get("/paramGroup/findOne").param("id", empty)).get("data").isNull());
    }
}
