/*
 * Checks the JSON models used for reporting: HockeyResponse.parse, App round trips, and the
 * LoganSquare mapping of AssemblaTicket and AssemblaClientToken. Plain JUnit is enough here, since
 * no Android classes are involved.
 */
package io.syrorel.reporting.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bluelinelabs.logansquare.LoganSquare;

import org.junit.Test;

public class ReportingModelTest {

    @Test
    public void parsesAppsResponse() {
        // The string id "42" is expected to come back as a long and the unknown extra object to be
        // skipped. The null array entry stays a null element, so the list has two items.
        HockeyResponse response = HockeyResponse.parse("{\"status\":\"success\",\"apps\":[{\"id\":\"42\",\"title\":\"A\","
                + "\"featured\":true,\"extra\":{\"x\":1}},null]}");
        assertEquals("success", response.getStatus());
        assertEquals(2, response.getApps().size());
        assertEquals(42L, response.getApps().get(0).getAppId());
        assertEquals("A", response.getApps().get(0).getTitle());
        assertTrue(response.getApps().get(0).getFeatured());
        assertNull(response.getApps().get(1));

        // Truncated JSON and a top-level array both give null instead of throwing.
        assertNull(HockeyResponse.parse("{\"apps\":[{"));
        assertNull(HockeyResponse.parse("[]"));
    }

    @Test
    public void appRoundTrip() throws Exception {
        App app = new App();
        app.setAppId(5L);
        app.setTitle("T");
        app.setPlatform("Android");
        app.setReleaseType(2L);
        app.setFeatured(true);
        String json = LoganSquare.serialize(app);
        // Fields left unset are serialized as explicit nulls.
        assertTrue(json, json.contains("\"company\":null"));
        App read = LoganSquare.parse(json, App.class);
        assertEquals(5L, read.getAppId());
        assertEquals("T", read.getTitle());
        assertEquals("Android", read.getPlatform());
        assertEquals(2L, read.getReleaseType());
        assertTrue(read.getFeatured());
        assertNull(read.getCompany());
    }

    @Test
    public void ticketTagsAndTokenRoundTrip() throws Exception {
        // Tag elements are coerced to strings, so null stays null and 3 becomes "3". priority
        // reads 1 even though it is absent from the input.
        AssemblaTicket ticket = LoganSquare.parse("{\"summary\":\"s\",\"tags\":[\"a\",null,3]}", AssemblaTicket.class);
        assertArrayEquals(new String[] {"a", null, "3"}, ticket.tags);
        assertEquals(1, ticket.priority);
        // Keys come out in alphabetical order, with the null description written out.
        assertEquals("{\"description\":null,\"priority\":1,\"summary\":\"s\",\"tags\":[\"a\",null,\"3\"]}",
                LoganSquare.serialize(ticket));
        ticket.tags = null;
        // A null tags array is left out entirely, unlike other null fields, and a string where an
        // array is expected parses to null tags.
        assertFalse(LoganSquare.serialize(ticket).contains("tags"));
        assertNull(LoganSquare.parse("{\"tags\":\"x\"}", AssemblaTicket.class).tags);

        AssemblaClientToken token = new AssemblaClientToken();
        token.accessToken = "abc";
        token.expiresIn = 3600;
        AssemblaClientToken read = LoganSquare.parse(LoganSquare.serialize(token), AssemblaClientToken.class);
        assertEquals("abc", read.accessToken);
        assertEquals(3600, read.expiresIn);
        assertNull(read.tokenType);
    }
}
