/*
 * Holds an immutable partial license reading: its text, the symbols it was built from and a
 * confidence that is the product of the chosen characters' confidences.
 */
package fi.brivevo.alpr;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LicenseCandidate {
    public final String license;
    public final List<Symbol> symbols;
    public final double confidence;

    LicenseCandidate(String license, double probability, List<Symbol> symbols){
        this.license = license;
        this.confidence = probability;
        this.symbols = Collections.unmodifiableList(symbols);
    }

    /**
     * Returns a new candidate and leaves this one unchanged. Starting at 0.9, adding 'A' at 0.8
     * appends A and gives 0.72; a noise '_' adds no text but still adds the symbol and multiplies
     * the confidence.
     */
    public LicenseCandidate addChar(Symbol symbol, CharacterCandidate c){
        List<Symbol> newSymbols = new ArrayList<>(symbols);
        newSymbols.add(symbol);

        String newLicense = license;

        if( !c.isNoise() ){
            newLicense += c.character;
        }

        return new LicenseCandidate(newLicense, c.confidence * confidence, newSymbols);
    }
}
