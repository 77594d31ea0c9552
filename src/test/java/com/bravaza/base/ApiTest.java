/*
 * Shared base of the API tests, booting the whole application once on an in-memory H2 database and
 * driving it through MockMvc. Subclasses call endpoints through call, which checks only the HTTP
 * status and hands back the parsed JSON. saveParam posts one param and reads its id from data.id.
 * values pulls one field out of each row of a JSON array. The HT bean lets tests count rows in the
 * database directly.
 */
package com.bravaza.base;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.bravaza.core.ht.HT;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.RequestBuilder;

/**
 * The whole application on an in-memory H2 database, called through MockMvc.
 */
@SpringBootTest(properties = "spring.datasource.url=jdbc:h2:mem:test;NON_KEYWORDS=VALUE")
@AutoConfigureMockMvc
abstract class ApiTest {

    @Autowired
    protected MockMvc mvc;

    @Autowired
    protected ObjectMapper mapper;

    @Autowired
    protected HT ht;

    /**
     * Performs the request, expects 200 and returns the JSON body.
     */
    protected JsonNode call(RequestBuilder request) throws Exception {
        // Only the status is checked here: a refused operation still answers 200 and signals
        // failure by code 1 in the body, so tests must assert code themselves.
        return mapper.readTree(mvc.perform(request).andExpect(status().isOk()).andReturn().getResponse().getContentAsByteArray());
    }

    /**
     * Saves a param and returns its id.
     */
    protected String saveParam(String group, String label, String value, int sortIndex, int status) throws Exception {
        return call(post("/param/save").param("paramGroupCode", group).param("label", label).param("value", value)
                .param("sortIndex", "" + sortIndex).param("status", "" + status)).get("data").get("id").asText();
    }

    /**
     * The given field of each row, in order.
     */
    protected static List<String> values(JsonNode rows, String field) {
        List<String> values = new ArrayList<>();
        // A row without the field makes get return null and this line throw, so the test fails
        // rather than skipping the row.
        rows.forEach(row -> values.add(row.get(field).asText()));
        return values;
    }
}
