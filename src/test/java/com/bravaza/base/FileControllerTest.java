/*
 * Upload tests for two endpoints: /file/upload answers with the file's URL, /file/upload/full with
 * the stored record. upload sends the text as a single text/plain part named file.
 */
package com.bravaza.base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;

class FileControllerTest extends ApiTest {

    private JsonNode upload(String url, String name, String text) throws Exception {
        return call(multipart(url).file(new MockMultipartFile("file", name, "text/plain", text.getBytes())));
    }

    @Test
    void uploadReturnsUrlThatServesTheBytes() throws Exception {
        String url = upload("/file/upload", "a.txt", "hello").get("data").asText();
        // The stored name is a 36-character uuid followed by the original extension, for example
        // /files/ plus uuid plus .txt.
        assertTrue(url.matches("/files/[0-9a-f-]{36}\\.txt"), url);
        assertEquals(1, ht.fetchCount("select count(o) from FileManage o where o.url = ?0", url));
        // The returned URL must serve back exactly the uploaded bytes.
        mvc.perform(get(url)).andExpect(content().string("hello"));
    }

    @Test
    void uploadFullReturnsTheRecordWithItsExtension() throws Exception {
        JsonNode file = upload("/file/upload/full", "b.tar.gz", "abc").get("data");
        String id = file.get("id").asText();
        // For b.tar.gz the extension is .gz, only the part after the last dot. The stored name is
        // the record id with that extension.
        assertEquals(id + ".gz", file.get("fileName").asText());
        assertEquals("/files/" + id + ".gz", file.get("url").asText());
        assertEquals("b.tar.gz", file.get("originName").asText());
        assertEquals(".gz", file.get("ext").asText());
        assertTrue(file.get("diskPath").asText().endsWith(id + ".gz"));
        assertEquals(3, file.get("size").asLong());

        // A name without a dot gets an empty extension.
        assertEquals("", upload("/file/upload/full", "README", "x").get("data").get("ext").asText());
    }

    @Test
    void emptyFileFailsAndStoresNothing() throws Exception {
        long before = ht.fetchCount("select count(o) from FileManage o");
        JsonNode r = upload("/file/upload", "empty.txt", "");
        // An empty file is refused with code 1 and a message, yet with status 200, and the row
        // count must not change.
        assertEquals(1, r.get("code").asInt());
        assertEquals("上传失败！", r.get("msg").asText());
        assertEquals(before, ht.fetchCount("select count(o) from FileManage o"));
    }
}
