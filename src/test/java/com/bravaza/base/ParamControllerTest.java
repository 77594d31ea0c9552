/*
 * Tests of the param endpoints: save, which inserts or, given an id, updates; findOne; list; page;
 * the grouped map; and del. The database is shared by all the tests, so each test uses its own
 * group codes. Assertions that list without a group check containment, not equality.
 */
package com.bravaza.base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.junit.jupiter.api.Test;

class ParamControllerTest extends ApiTest {

    @Test
    void saveThenUpdateAndFindOne() throws Exception {
        JsonNode saved = call(post("/param/save").param("label", "红").param("value", "red").param("sortIndex", "2")
                .param("status", "1").param("ext1", "e1").param("ext2", "e2").param("paramGroupCode", "p-save")).get("data");
        String id = saved.get("id").asText();
        assertEquals("e2", saved.get("ext2").asText());
        assertEquals("红", call(get("/param/findOne").param("id", id)).get("data").get("label").asText());

        // Saving again with the same id updates that row rather than adding one, so the group
        // still lists a single param.
        call(post("/param/save").param("id", id).param("label", "赤").param("value", "red").param("paramGroupCode", "p-save"));
        assertEquals("赤", call(get("/param/findOne").param("id", id)).get("data").get("label").asText());
        assertEquals(List.of("赤"), values(call(get("/param/list").param("paramGroupCode", "p-save")).get("data"), "label"));

        // An unknown id is not a failure: data is simply null.
        assertTrue(call(get("/param/findOne").param("id", "unknown")).get("data").isNull());
    }

    @Test
    void listFiltersAndSortsBySortIndexThenIdDescending() throws Exception {
        saveParam("p-list", "a", "1", 1, 1);
        String b = saveParam("p-list", "b", "2", 3, 1);
        String c = saveParam("p-list", "c", "3", 3, 1);
        saveParam("p-list-other", "only-label", "1", 9, 1);

        // b and c tie on sortIndex 3, so their order falls to id descending. The ids are generated
        // uuids, so the expected order is worked out from comparing them. a, with sortIndex 1,
        // comes last.
        List<String> tied = b.compareTo(c) > 0 ? List.of("b", "c", "a") : List.of("c", "b", "a");
        assertEquals(tied, values(call(get("/param/list").param("paramGroupCode", "p-list")).get("data"), "label"));
        // With value 1 added, only a of this group matches.
        assertEquals(List.of("a"), values(call(get("/param/list").param("paramGroupCode", "p-list").param("value", "1")).get("data"), "label"));
        // A label alone, with no group, finds the row of the other group.
        assertEquals(List.of("only-label"), values(call(get("/param/list").param("label", "only-label")).get("data"), "label"));
        assertTrue(values(call(get("/param/list")).get("data"), "label").containsAll(List.of("a", "b", "c", "only-label")));
    }

    @Test
    void pageGivesRowsOfThatPageAndTheTotal() throws Exception {
        for (int i = 1; i <= 3; i++) {
            saveParam("p-page", "l" + i, "" + i, i, 1);
        }
        // Page 2 of size 2 skips (2 - 1) * 2 = 2 rows. In sortIndex descending order the rows are
        // l3, l2, l1, so only l1 remains, while total still counts all 3 rows of the group.
        JsonNode page = call(get("/param/page").param("pageNo", "2").param("pageSize", "2").param("paramGroupCode", "p-page")).get("data");
        assertEquals(3, page.get("total").asLong());
        assertEquals(List.of("l1"), values(page.get("rows"), "label"));
    }

    @Test
    void batchMapKeepsOnlyStatusOneParamsByGroupFirstOfEachValue() throws Exception {
        saveParam("p-map-a", "红", "red", 1, 1);
        saveParam("p-map-a", "蓝", "blue", 2, 0);
        // Same value red as the first param, but sortIndex 0 puts it after that one.
        saveParam("p-map-a", "赤", "red", 0, 1);
        saveParam("p-map-b", "大", "L", 1, 1);
        // Sent without a label, so its entry in the map is null.
        call(post("/param/save").param("paramGroupCode", "p-map-c").param("value", "n").param("status", "1"));

        JsonNode map = call(get("/param/list/batch/map").param("codes", "p-map-a,p-map-b,p-map-c")).get("data");
        // The status 0 param is left out. For the duplicate value red, only the param with
        // sortIndex 1 is kept, the first in sortIndex descending order.
        assertEquals(mapper.readTree("{\"p-map-a\":{\"red\":\"红\"},\"p-map-b\":{\"L\":\"大\"},\"p-map-c\":{\"n\":null}}"), map);
    }

    @Test
    void delRemovesEachListedParam() throws Exception {
        String x = saveParam("p-del", "x", "x", 1, 1);
        String y = saveParam("p-del", "y", "y", 2, 1);
        saveParam("p-del", "z", "z", 3, 1);
        // Reading x before the delete makes the later null check cover a param that had already
        // been fetched.
        call(get("/param/findOne").param("id", x));

        // Several ids go in one comma-separated value.
        call(post("/param/del").param("id", x + "," + y));
        assertTrue(call(get("/param/findOne").param("id", x)).get("data").isNull());
        assertEquals(List.of("z"), values(call(get("/param/list").param("paramGroupCode", "p-del")).get("data"), "label"));
    }
}
