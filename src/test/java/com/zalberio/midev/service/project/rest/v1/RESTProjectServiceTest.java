package com.zalberio.midev.service.project.rest.v1;

import static com.zalberio.midev.service.project.TestServer.call;
import static com.zalberio.midev.service.project.TestServer.json;
import static com.zalberio.midev.service.project.TestServer.text;
import static com.zalberio.midev.service.project.TestServer.write;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.zalberio.midev.service.project.TestServer;

import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The REST jobs of the Project service, over HTTP against its wired context.
 */
class RESTProjectServiceTest {
    private static final String PROJECT = "{\"project\":{\"title\":\"%s\","
            + "\"settings\":{\"functionalityProfile\":\"Analyst/Profiles/Default\"},"
            + "\"baseMaps\":[{\"service\":\"WMS\",\"resourceID\":\"Analyst/WMS/W\"},{\"service\":\"GOOGLE\"}],"
            + "\"businessMapGroups\":[{\"maps\":[{\"service\":\"THIRD_PARTY_TILING\",\"resourceID\":\"Analyst/Tiling/T\"},"
            + "{\"service\":\"WMS\",\"resourceID\":\"Analyst/WMS/W\"},{\"service\":\"TILING\"}]}]}}";

    @BeforeAll
    static void writeRepository() throws Exception {
        TestServer.start();
        write("Analyst/Config/Analyst", "{\"namedResourceType\":\"NAMED_ANALYST_CONFIGURATION\","
                + "\"defaultBrand\":\"Blue\",\"apiKey\":\"key-1\"}");
        write("Analyst/DataBinds/Stores", "{\"namedResourceType\":\"NAMED_DATA_BIND\",\"table\":\"/Stores\"}");
        write("Analyst/DataBinds/Sites", "{\"namedResourceType\":\"NAMED_DATA_BIND\",\"table\":\"/Sites\"}");
        write("Analyst/Routing/R", "{\"namedResourceType\":\"NAMED_EXTERNAL_ROUTING_CONFIGURATION\","
                + "\"url\":\"http://routing\",\"password\":\"secret\"}");
        write("Analyst/Geocoding/G", "{\"namedResourceType\":\"NAMED_EXTERNAL_GEOCODING_CONFIGURATION\","
                + "\"serviceType\":\"GOOGLE\",\"password\":\"secret\"}");
        write("Analyst/WMS/W", "{\"namedResourceType\":\"NAMED_EXTERNAL_WMS_CONFIGURATION\","
                + "\"version\":\"1.3.0\",\"password\":\"secret\"}");
        write("Analyst/Tiling/T", "{\"namedResourceType\":\"NAMED_EXTERNAL_TILING_CONFIGURATION\",\"url\":\"http://tiles\"}");
        write("Analyst/Print/A4", "{\"namedResourceType\":\"NAMED_PRINT_TEMPLATE\",\"pageSize\":\"A4\"}");
        write("Analyst/Profiles/Default", "{\"namedResourceType\":\"NAMED_FUNCTIONALITY_PROFILE\",\"canPrint\":true}");
        write("Analyst/Projects/Listed/B", "{\"namedResourceType\":\"NAMED_PROJECT\"," + String.format(PROJECT, "B").substring(1));
        write("Analyst/Projects/Listed/A", "{\"namedResourceType\":\"NAMED_PROJECT\"," + String.format(PROJECT, "A").substring(1));
    }

    @Test
    void listsTheProjectsSorted() throws Exception {
        JsonNode projects = json(call("GET", "projects.json", null)).get("Projects");
        assertEquals("/Analyst/Projects/Listed/A", projects.get(0).asText());
        assertEquals("/Analyst/Projects/Listed/B", projects.get(1).asText());
    }

    @Test
    void runsEachOfConcurrentCallersWithItsOwnCredential() throws Exception {
        ExecutorService callers = Executors.newFixedThreadPool(16);
        List<Future<HttpResponse<byte[]>>> signedIn = new ArrayList<>();
        List<Future<HttpResponse<byte[]>>> anonymous = new ArrayList<>();
        for (int i = 0; i < 200; i++) {
            signedIn.add(callers.submit(() -> call("GET", "projects.json", null)));
            anonymous.add(callers.submit(() -> call(null, "GET", "projects.json", null)));
        }
        for (int i = 0; i < 200; i++) {
            assertEquals(200, signedIn.get(i).get().statusCode());
            HttpResponse<byte[]> response = anonymous.get(i).get();
            assertEquals("500 No user is signed in.", response.statusCode() + " " + text(response));
        }
        callers.shutdown();
    }

    @Test
    void describesDataBindsOneOrSeveral() throws Exception {
        assertEquals("/Stores", json(call("GET", "dataBinds/Analyst/DataBinds/Stores.json", null))
                .at("/definition/table").asText());
        JsonNode several = json(call("POST", "dataBinds.json",
                "{\"resources\":[\"Analyst/DataBinds/Sites\",\"/Analyst/DataBinds/None\",\"Analyst/Print/A4\"]}"));
        assertEquals("/Sites", several.at("/0/definition/table").asText());
        assertTrue(several.at("/1/errorMessage").asText().contains("RepositoryEx_PathNotFound"));
        assertEquals("/Analyst/Print/A4 is not a NAMED_DATA_BIND.", several.at("/2/errorMessage").asText());
    }

    @Test
    void masksConfigurationsUnlessTheApiKeyMatches() throws Exception {
        String[][] configurations = { { "routingConfigs", "Analyst/Routing/R" },
                { "geocodingConfigs", "Analyst/Geocoding/G" }, { "externalWMSConfigs", "Analyst/WMS/W" } };
        for (String[] configuration : configurations) {
            JsonNode masked = json(call("GET", configuration[0] + "/" + configuration[1] + ".json", null));
            assertTrue(masked.at("/definition/namedResourceType").isTextual());
            assertTrue(masked.at("/definition/password").isMissingNode());
            String request = "{\"resources\":[\"" + configuration[1] + "\"]";
            JsonNode keyless = json(call("POST", configuration[0] + ".json", request + "}"));
            assertTrue(keyless.at("/0/definition/password").isMissingNode());
            JsonNode full = json(call("POST", configuration[0] + ".json", request + ",\"apiKey\":\"key-1\"}"));
            assertEquals("secret", full.at("/0/definition/password").asText());

            HttpResponse<byte[]> wrongKey = call("POST", configuration[0] + ".json", request + ",\"apiKey\":\"key-2\"}");
            assertEquals(400, wrongKey.statusCode());
            assertEquals("Invalid API Key specified.", text(wrongKey));
            HttpResponse<byte[]> emptyKey = call("POST", configuration[0] + ".json", request + ",\"apiKey\":\"\"}");
            assertEquals(400, emptyKey.statusCode());
            assertEquals("API Key not specified.", text(emptyKey));
        }
    }

    @Test
    void describesTilingConfigsAndPrintTemplatesIgnoringTheApiKey() throws Exception {
        assertEquals("http://tiles", json(call("GET", "externalTilingConfigs/Analyst/Tiling/T.json", null))
                .at("/definition/url").asText());
        assertEquals("http://tiles", json(call("POST", "externalTilingConfigs.json",
                "{\"resources\":[\"Analyst/Tiling/T\"],\"apiKey\":\"wrong\"}")).at("/0/definition/url").asText());
        assertEquals("A4", json(call("GET", "printTemplates/Analyst/Print/A4.json", null))
                .at("/definition/pageSize").asText());
        assertEquals("A4", json(call("POST", "printTemplates.json",
                "{\"resources\":[\"Analyst/Print/A4\"],\"apiKey\":\"wrong\"}")).at("/0/definition/pageSize").asText());
    }

    @Test
    void describesAFunctionalityProfile() throws Exception {
        assertTrue(json(call("GET", "functionalityProfiles/Analyst/Profiles/Default.json", null))
                .at("/definition/canPrint").asBoolean());
    }

    @Test
    void describesTheAnalystConfigWithoutItsKeyAndFindsItAgainOnceMoved() throws Exception {
        JsonNode configuration = json(call("GET", "analystConfig.json", null));
        assertEquals("Blue", configuration.get("defaultBrand").asText());
        assertFalse(configuration.toString().contains("key-1"));

        Files.createDirectories(TestServer.file("Analyst/Moved/Analyst").getParent());
        Files.move(TestServer.file("Analyst/Config/Analyst"), TestServer.file("Analyst/Moved/Analyst"));
        assertEquals("Blue", json(call("GET", "analystConfig.json", null)).get("defaultBrand").asText());
    }

    @Test
    void describesAProjectAndItsReferences() throws Exception {
        JsonNode alone = json(call("GET", "projects/Analyst/Projects/Listed/A.json", null));
        assertEquals(1, alone.size());
        assertEquals("A", alone.at("/0/definition/project/title").asText());

        JsonNode described = json(call("GET", "projects/Analyst/Projects/Listed/A.json?describeReferences=true", null));
        assertEquals(4, described.size());
        assertEquals("/Analyst/Profiles/Default", described.at("/1/name").asText());
        assertEquals("/Analyst/Tiling/T", described.at("/2/name").asText());
        assertEquals("/Analyst/WMS/W", described.at("/3/name").asText());
        assertTrue(described.at("/3/definition/password").isMissingNode());
    }

    @Test
    void addsUpdatesAndDeletesAProject() throws Exception {
        String path = "projects/Analyst/Projects/New.json";
        assertEquals(200, call("PUT", path, String.format(PROJECT, "first")).statusCode());
        assertEquals("first", json(call("GET", path, null)).at("/0/definition/project/title").asText());
        HttpResponse<byte[]> again = call("PUT", path, String.format(PROJECT, "again"));
        assertEquals(409, again.statusCode());
        assertEquals("Resource already exists - /Analyst/Projects/New.", text(again));

        assertEquals(200, call("POST", path, String.format(PROJECT, "second")).statusCode());
        assertEquals("second", json(call("GET", path, null)).at("/0/definition/project/title").asText());

        assertEquals(200, call("DELETE", path, null).statusCode());
        assertFalse(Files.exists(TestServer.file("Analyst/Projects/New")));
        assertEquals(404, call("DELETE", path, null).statusCode());
        assertEquals(404, call("POST", path, String.format(PROJECT, "gone")).statusCode());
    }

    @Test
    void setsAndGetsAThumbnailKeptAcrossUpdates() throws Exception {
        byte[] png = { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n', 1, 2, 3 };
        String path = "projects/Analyst/Projects/Listed/B";
        String body = "{\"thumbnail\":\"" + Base64.getEncoder().encodeToString(png) + "\"}";
        assertEquals(200, call("PUT", path + "/thumbnail", body).statusCode());
        assertEquals(200, call("POST", path + ".json", String.format(PROJECT, "B")).statusCode());

        HttpResponse<byte[]> thumbnail = call("GET", path + "/thumbnail", null);
        assertArrayEquals(png, thumbnail.body());
        assertEquals("image/png", thumbnail.headers().firstValue("Content-Type").orElse(""));
    }

    @Test
    void answersBadInputWithTheStatusTheServiceChose() throws Exception {
        String[][] cases = {
            { "GET", "dataBinds/.json", null, "400", "Resource not specified." },
            { "POST", "dataBinds.json", "{\"resources\":[]}", "400", "Resource not specified." },
            { "PUT", "projects/Analyst/Projects/Other.json", null, "400", "No content." },
            { "PUT", "projects/Analyst/Projects/Listed/A/thumbnail", "{}", "400", "Thumbnail not specified." },
            { "PUT", "projects/Analyst/Projects/Listed/A/thumbnail", "{\"thumbnail\":\"**\"}", "400",
                "Invalid Base64 encoded thumbnail specified." },
            { "PUT", "projects/Analyst/Print/A4/thumbnail", "{\"thumbnail\":\"AAAA\"}", "400",
                "Invalid Resource Type - /Analyst/Print/A4 is not a valid NamedProject." },
            { "GET", "projects/Analyst/Projects/None/thumbnail", null, "404",
                "Resource was not found - /Analyst/Projects/None." },
            { "DELETE", "projects/Analyst/Print/A4.json", null, "500", "/Analyst/Print/A4 is not a NAMED_PROJECT." },
        };
        for (String[] c : cases) {
            HttpResponse<byte[]> response = call(c[0], c[1], c[2]);
            assertEquals(c[3] + " " + c[4], response.statusCode() + " " + text(response), c[0] + " " + c[1]);
        }
    }
}
