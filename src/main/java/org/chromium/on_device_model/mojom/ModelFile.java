/*
 * Tagged union that chooses between an open File and a FilePath as the model file source. Setters
 * record the tag together with the value. encode writes a 16-byte inline block of the size, the
 * tag at offset+4 and a non-nullable pointer at offset+8. decode switches on the header tag to
 * read the matching pointer. ModelAssets decodes this union inline at offset 8, and
 * OnDeviceModelService.getCapabilities receives it as an argument.
 */
package org.chromium.on_device_model.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Union;
import org.chromium.mojo_base.mojom.File;
import org.chromium.mojo_base.mojom.FilePath;

public final class ModelFile extends Union {

    public static final class Tag {
        public static final int File = 0;
        public static final int Path = 1;
    }

    private File mFile;
    private FilePath mPath;

    /**
     * Each setter changes the tag and its own field only, and the other field keeps any earlier
     * value, so only the tag tells which getter result is meaningful.
     */
    public void setFile(File file) {
        this.mTag = Tag.File;
        this.mFile = file;
    }

    public File getFile() {
        return this.mFile;
    }

    public void setPath(FilePath path) {
        this.mTag = Tag.Path;
        this.mPath = path;
    }

    public FilePath getPath() {
        return this.mPath;
    }

    @Override
    protected final void encode(Encoder encoder0, int offset) {
        // 16 is the inline size: 8 bytes of size and tag plus an 8-byte pointer slot.
        encoder0.encode(16, offset);
        encoder0.encode(this.mTag, offset + 4);
        switch (this.mTag) {
            case Tag.File:
                encoder0.encode(this.mFile, offset + 8, false);
                return;
            case Tag.Path:
                encoder0.encode(this.mPath, offset + 8, false);
                return;
            // An unrecognised tag writes only the size and the tag.
            default:
                break;
        }
    }

    public static ModelFile deserialize(Message message) {
        // The payload is a standalone union, so decoding starts at offset 0 of the
        // serialized-union decoder.
        return decode(new Decoder(message).decoderForSerializedUnion(), 0);
    }

    public static final ModelFile decode(Decoder decoder0, int offset) {
        DataHeader union0 = decoder0.readDataHeaderForUnion(offset);
        // A zero size in the header means a null union, so null is returned instead of an empty
        // object.
        if (union0.size == 0) {
            return null;
        }
        ModelFile result = new ModelFile();
        switch (union0.elementsOrVersion) {
            case Tag.File:
                result.mFile = File.decode(decoder0.readPointer(offset + 8, false));
                result.mTag = Tag.File;
                return result;
            case Tag.Path:
                result.mPath = FilePath.decode(decoder0.readPointer(offset + 8, false));
                result.mTag = Tag.Path;
                return result;
            // A tag other than 0 or 1 yields an object with neither field read and no tag assigned
            // here.
            default:
                return result;
        }
    }
}
