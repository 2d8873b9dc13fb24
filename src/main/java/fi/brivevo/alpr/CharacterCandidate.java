/*
 * Holds one character guess and its confidence parsed from JSON; the character '_' counts as
 * noise, which LicenseCandidate.addChar leaves out of the license text.
 */
package fi.brivevo.alpr;

import org.json.JSONObject;

public class CharacterCandidate  {
    public final char character;
    public final double confidence;

    CharacterCandidate(JSONObject json){
        try {
            this.character = json.getString("character").charAt(0);
            this.confidence = json.getDouble("confidence");
        } catch (Throwable t){
            throw new RuntimeException(t);
        }
    }

    public boolean isNoise(){
        return character == '_';
    }
}
