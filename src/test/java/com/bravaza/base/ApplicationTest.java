/*
 * Smoke tests that the context starts with each listed entity mapped and that the generated API
 * docs show the operations of three tags.
 */
package com.bravaza.base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

class ApplicationTest extends ApiTest {

    @Test
    void startsWithEachEntityCountable() {
        for (String entity : List.of("Param", "ParamGroup", "FileManage", "Dict", "SmsRecord")) {
            // The count is never negative, so this only checks that the HQL runs, which needs the
            // entity to be mapped.
            assertTrue(ht.fetchCount("select count(o) from " + entity + " o") >= 0);
        }
    }

    @Test
    void apiDocsListTheThreeTagsAndTheirOperations() throws Exception {
        JsonNode docs = call(get("/v2/api-docs"));
        List<String> tags = new ArrayList<>();
        // Only the first tag of each operation is collected.
        docs.get("paths").forEach(path -> path.forEach(op -> tags.add(op.get("tags").get(0).asText())));
        tags.retainAll(Set.of("参数字典", "参数组", "文件上传"));
        // Of the tagged operations, exactly 12 fall under these three tags, and each tag has at
        // least one.
        assertEquals(12, tags.size());
        assertEquals(3, Set.copyOf(tags).size());
    }
}
